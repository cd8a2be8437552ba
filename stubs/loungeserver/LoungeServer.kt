/*
 * Stand-in for the lounge's HTTP servers (community API, photo server, analytics server and the
 * lounge's web pages), which can't be had here: one small in-memory server on 127.0.0.1 that
 * holds one lounge's boards, articles, banners and members, stores posted articles and uploaded
 * photos, and keeps the analytics events it receives. Point the SDK at it with
 * NNGLink.initSdk(..., serverAddress = server.address).
 */
package loungeserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

class LoungeServer(
    val loungeId: String = "lounge",
    val loungeName: String = "Lounge",
    val clientId: String = "client-id",
    val pageSize: Int = 10
) {
    class Board(val boardId: Int, val boardName: String, val groupName: String, val memberAccessBoard: Boolean = false, val memberWriteBoard: Boolean = false, val writable: Boolean = true)

    class Article(
        val feedId: Long, val boardId: Int, val title: String, val text: String?, val nickName: String,
        val imageUrl: String? = null, val imageWidth: Int = 0, val imageHeight: Int = 0, val imageSize: Long = 0,
        val createdDate: String = LocalDate.now().toString()
    )

    class Banner(val bannerType: String, val items: List<Map<String, Any?>>)

    class Photo(val bytes: ByteArray, val contentType: String)

    private val gson = Gson()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val boards = CopyOnWriteArrayList<Board>()
    val articles = CopyOnWriteArrayList<Article>()
    val banners = CopyOnWriteArrayList<Banner>()
    val photos = CopyOnWriteArrayList<Photo>()
    val events = CopyOnWriteArrayList<Map<String, Any?>>()
    val members: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
    val restricted: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()
    val gameIds: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()
    val requests = CopyOnWriteArrayList<String>()
    private val maxPhotoSize = 5 * 1024 * 1024
    private val templateType = "SINGLE"
    private val layoutType = "LANDSCAPE"
    /** When set, every community and analytics call answers this HTTP code with an error body. */
    @Volatile
    var failWith: Int? = null

    /** "host:port" of the server. */
    val address: String
        get() = "127.0.0.1:${server.address.port}"

    val baseUrl: String
        get() = "http://$address"

    fun start(): LoungeServer {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                send(exchange, 500, json(mapOf("errorCode" to 500, "errorMessage" to (e.message ?: "server error"))))
            } finally {
                exchange.close()
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    fun addArticle(boardId: Int, title: String, text: String? = null, nickName: String = "writer"): Article =
        Article(nextFeedId(), boardId, title, text, nickName).also { articles.add(it) }

    private fun nextFeedId() = (articles.maxOfOrNull { it.feedId } ?: 0) + 1

    /** A PNG of [width] x [height] in [rgb], served under the returned URL. */
    fun addImage(width: Int, height: Int, rgb: Int = 0x3366cc): String {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, rgb)
        val out = ByteArrayOutputStream()
        ImageIO.write(image, "png", out)
        photos.add(Photo(out.toByteArray(), "image/png"))
        return "$baseUrl/photo/files/${photos.size - 1}"
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        val query = parseQuery(exchange.requestURI.rawQuery)
        val method = exchange.requestMethod
        requests.add("$method $path")
        val body = exchange.requestBody.readBytes()
        val parts = path.split("/").filter { it.isNotEmpty() }
        val fail = failWith
        when {
            parts.firstOrNull() == "photo" -> photo(exchange, method, parts, body)
            parts.firstOrNull() == "jackpot" && fail != null -> error(exchange, fail, fail, "서버 점검 중입니다.")
            parts.firstOrNull() == "jackpot" -> {
                @Suppress("UNCHECKED_CAST")
                events.add(gson.fromJson(String(body), Map::class.java) as Map<String, Any?>)
                send(exchange, 200, json(mapOf("result" to "OK")))
            }
            parts.firstOrNull() == "sdk_lounge" -> page(exchange, parts)
            parts.size >= 4 && parts[0] == "community" && parts[2] == "lounges" -> community(exchange, method, parts.drop(3), query, body)
            else -> send(exchange, 404, json(mapOf("errorCode" to 404, "errorMessage" to "not found")))
        }
    }

    private fun community(exchange: HttpExchange, method: String, parts: List<String>, query: Map<String, String>, body: ByteArray) {
        val fail = failWith
        if (fail != null) return error(exchange, fail, fail, "서버 점검 중입니다.")
        if (parts[0] != loungeId) return error(exchange, 404, 404, "없는 라운지입니다.")
        if (exchange.requestHeaders.getFirst("X-Naver-Client-Id") != clientId) return error(exchange, 401, 401, "등록되지 않은 클라이언트입니다.")
        val user = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.takeIf { it.isNotBlank() && it != "null" }
        val rest = parts.drop(1)
        val me = rest.getOrNull(0) == "members" && rest.getOrNull(1) == "me"
        if (me && user == null) return error(exchange, 401, 401, "로그인이 필요합니다.")
        val tail = if (me) rest.drop(2) else rest
        when {
            tail.isEmpty() && me && method == "GET" -> content(exchange, mapOf(
                "joinStatus" to if (user in members) "JOIN" else "NONE",
                "isRestrictBySupport" to (user in restricted),
                "restrictStatus" to restricted[user]?.let { mapOf("releaseDateStr" to it) }
            ))
            tail.isEmpty() && me && method == "POST" -> {
                members.add(user!!)
                content(exchange, mapOf("loungeId" to loungeId, "loungeName" to loungeName))
            }
            tail == listOf("game-id") && me -> {
                gameIds[user!!] = query["gameId"] ?: ""
                content(exchange, mapOf("gameId" to gameIds[user]))
            }
            tail == listOf("boards") -> content(exchange, mapOf(
                "accessibleBoardViews" to boardViews(boards.toList()),
                "writableBoardViews" to if (me) boardViews(boards.filter { it.writable }) else emptyList()
            ))
            tail.size == 3 && tail[0] == "boards" && tail[2] == "feeds" -> feeds(exchange, tail[1].toInt(), query["next"], user, me)
            tail == listOf("banners") -> content(exchange, mapOf(
                "bannerGroups" to banners.map { mapOf("bannerType" to it.bannerType, "list" to it.items) },
                "templateType" to templateType, "layoutType" to layoutType
            ))
            tail.size == 3 && tail[0] == "feeds" && tail[2] == "authority" -> {
                val article = articles.find { it.feedId == tail[1].toLong() } ?: return error(exchange, 404, 404, "삭제되었거나 없는 글입니다.")
                val board = boards.find { it.boardId == article.boardId }
                content(exchange, mapOf("boardId" to article.boardId, "memberAccessBoard" to (board?.memberAccessBoard == true)))
            }
            tail.size == 3 && tail[0] == "feeds" && tail[1] == "temp" -> content(exchange, mapOf("feedId" to tail[2].toLong()))
            tail == listOf("feeds") && method == "POST" -> write(exchange, JsonParser.parseString(String(body)).asJsonObject, user)
            else -> error(exchange, 404, 404, "not found")
        }
    }

    private fun boardViews(list: List<Board>): List<Map<String, Any?>> {
        val views = ArrayList<Map<String, Any?>>()
        for ((group, members) in list.groupBy { it.groupName }) {
            views.add(mapOf("viewType" to "BOARD_GROUP", "groupName" to group))
            members.forEach {
                views.add(mapOf("viewType" to "BOARD", "board" to mapOf(
                    "boardId" to it.boardId, "boardName" to it.boardName,
                    "memberAccessBoard" to it.memberAccessBoard, "memberWriteBoard" to it.memberWriteBoard
                )))
            }
        }
        return views
    }

    private fun feeds(exchange: HttpExchange, boardId: Int, next: String?, user: String?, withLogin: Boolean) {
        val board = boards.find { it.boardId == boardId }
        if (boardId != 0 && board == null) return error(exchange, 404, 404, "없는 게시판입니다.")
        if (board?.memberAccessBoard == true && (!withLogin || user !in members)) {
            return error(exchange, 403, 403, "라운지 회원만 볼 수 있는 게시판입니다.")
        }
        val visible = articles.filter { article ->
            if (boardId != 0) article.boardId == boardId
            else boards.find { it.boardId == article.boardId }?.let { !it.memberAccessBoard || (user != null && user in members) } ?: true
        }.sortedByDescending { it.feedId }
        val from = next?.toIntOrNull() ?: 0
        val page = visible.drop(from).take(pageSize)
        val end = from + page.size >= visible.size
        send(exchange, 200, json(mapOf(
            "content" to page.map {
                mapOf(
                    "feedId" to it.feedId, "title" to it.title, "nickName" to it.nickName, "createdDate" to it.createdDate,
                    "commentCount" to 0, "buffCount" to 0, "imageCount" to if (it.imageUrl != null) 1 else 0,
                    "hasVideo" to false, "thumbnailUrl" to it.imageUrl, "blocked" to false
                )
            },
            "paging" to mapOf("next" to if (end) null else (from + page.size).toString(), "isEndNextPage" to end)
        )))
    }

    private fun write(exchange: HttpExchange, param: JsonObject, user: String?) {
        if (user == null) return error(exchange, 401, 401, "로그인이 필요합니다.")
        val boardId = param.get("boardId")?.asInt ?: 0
        val board = boards.find { it.boardId == boardId && it.writable } ?: return error(exchange, 400, 4001, "글을 쓸 수 없는 게시판입니다.")
        if (board.memberWriteBoard && user !in members) return error(exchange, 403, 4003, "라운지 회원만 글을 쓸 수 있는 게시판입니다.")
        if (user in restricted) return error(exchange, 403, 4004, "활동이 제한된 상태입니다.")
        fun string(name: String) = param.get(name)?.takeIf { !it.isJsonNull }?.asString
        val title = string("title")
        if (title.isNullOrBlank()) return error(exchange, 400, 4002, "제목을 입력해 주세요.")
        val article = Article(
            nextFeedId(), boardId, title, string("text"), user,
            string("imageUrl"), param.get("imageWidth")?.asInt ?: 0, param.get("imageHeight")?.asInt ?: 0, param.get("imageSize")?.asLong ?: 0
        )
        articles.add(article)
        content(exchange, mapOf("feedId" to article.feedId))
    }

    private fun photo(exchange: HttpExchange, method: String, parts: List<String>, body: ByteArray) {
        if (method == "GET" && parts.size == 3 && parts[1] == "files") {
            val photo = photos.getOrNull(parts[2].toInt()) ?: return send(exchange, 404, "")
            exchange.responseHeaders.add("Content-Type", photo.contentType)
            exchange.sendResponseHeaders(200, photo.bytes.size.toLong())
            exchange.responseBody.write(photo.bytes)
            return
        }
        val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val boundary = contentType.substringAfter("boundary=", "")
        val part = multipartFile(body, boundary) ?: return send(exchange, 400, json(listOf(mapOf("resultCode" to 30001))))
        val image = if (part.second.startsWith("image/")) ImageIO.read(ByteArrayInputStream(part.first)) else null
        val result = when {
            image == null -> mapOf("resultCode" to 20301)
            part.first.size > maxPhotoSize -> mapOf("resultCode" to 20304)
            else -> {
                photos.add(Photo(part.first, part.second))
                mapOf(
                    "resultCode" to 0, "url" to "$baseUrl/photo/files/${photos.size - 1}",
                    "width" to image.width, "height" to image.height, "fileSize" to part.first.size
                )
            }
        }
        send(exchange, 200, json(listOf(result)))
    }

    /** The bytes and content type of the first file part of a multipart body. */
    private fun multipartFile(body: ByteArray, boundary: String): Pair<ByteArray, String>? {
        if (boundary.isEmpty()) return null
        val text = String(body, Charsets.ISO_8859_1)
        val start = text.indexOf("--$boundary")
        if (start < 0) return null
        val headersEnd = text.indexOf("\r\n\r\n", start)
        if (headersEnd < 0) return null
        val headers = text.substring(start, headersEnd)
        val end = text.indexOf("\r\n--$boundary", headersEnd + 4)
        if (end < 0) return null
        val type = Regex("Content-Type: ([^\r\n]+)", RegexOption.IGNORE_CASE).find(headers)?.groupValues?.get(1)?.trim() ?: ""
        return body.copyOfRange(headersEnd + 4, end) to type
    }

    private fun page(exchange: HttpExchange, parts: List<String>) {
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        val html = if (parts.getOrNull(1) == "auth") {
            "<html><body><script>window.nng = { onLoadDetail: function(auth, url) { location.replace(url); } };</script></body></html>"
        } else {
            val article = articles.find { it.feedId == parts.lastOrNull()?.toLongOrNull() }
                ?: return send(exchange, 404, "<html><body>삭제되었거나 없는 글입니다.</body></html>")
            "<html><head><title>${article.title}</title></head><body><h1>${article.title}</h1><p>${article.text ?: ""}</p>" +
                (article.imageUrl?.let { "<img src=\"$it\"/>" } ?: "") + "</body></html>"
        }
        send(exchange, 200, html)
    }

    private fun content(exchange: HttpExchange, value: Any?) = send(exchange, 200, json(mapOf("content" to value)))

    private fun error(exchange: HttpExchange, status: Int, code: Int, message: String) =
        send(exchange, status, json(mapOf("errorCode" to code, "errorMessage" to message)))

    private fun json(value: Any?): String = gson.toJson(value)

    private fun send(exchange: HttpExchange, status: Int, text: String) {
        val bytes = text.toByteArray()
        if (!exchange.responseHeaders.containsKey("Content-Type")) exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw?.split("&")?.filter { it.contains("=") }?.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        } ?: emptyMap()
}
