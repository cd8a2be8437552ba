/*
 * Gathers unrelated static helpers behind the companion of an abstract class: screen-id naming,
 * parent-directory creation, doubling of a 16-byte block, dependency-cycle detection over
 * components, reflective Type equality, byte escaping, small collection helpers,
 * notification-proxy checks, an executor factory and an undispatched coroutine start. Apart from
 * preferences and system services, the helpers keep no state of their own. Each one reads only its
 * arguments and whatever it calls. The file-level suppression lets the code reach library members
 * marked internal, such as CompletedExceptionally and makeCompletingOnce.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.util.Log
import app.common.Helpers
import app.logging.LoggerFactory
import com.google.android.gms.ads.internal.util.client.zza
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableSet
import com.google.common.util.concurrent.CombinedFuture
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.firebase.components.Component
import com.google.firebase.components.CycleDetector
import com.google.firebase.components.DependencyCycleException
import com.squareup.moshi.internal.Util
import java.io.File
import java.io.IOException
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Arrays
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState

/**
 * Every helper in the companion is marked JvmStatic, so Java code can call it on the class without
 * an instance. The two abstract members are left for subclasses.
 */
abstract class MiscHelpers {
    companion object {
        @JvmStatic
        fun getScreenName(screenId: Int): String {
            val screenName: String
            // Ids 1 through 6 map to fixed screen names. Any other id, including 0 or a negative
            // one, throws NullPointerException instead of returning a default.
            when (screenId) {
                1 -> {
                    screenName = "sdk_tracking"
                }
                2 -> {
                    screenName = "sdk_home_banner"
                }
                3 -> {
                    screenName = "sdk_article_list"
                }
                4 -> {
                    screenName = "sdk_board_list"
                }
                5 -> {
                    screenName = "sdk_write"
                }
                6 -> {
                    screenName = "sdk_screenshot"
                }
                else -> throw NullPointerException()
            }
            return screenName
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createParentDirs(file: File) {
            // The canonical form resolves relative paths and ".." first, so a bare name like
            // "a.txt" still gets its real parent. A file at the filesystem root has no parent, and
            // the method returns without doing anything. Canonicalizing can itself throw
            // IOException.
            val parent = file.canonicalFile.parentFile ?: return
            // The boolean from mkdirs is ignored because it is false both on failure and when the
            // directory already exists. The isDirectory check below decides instead.
            parent.mkdirs()
            // This throws when the path still isn't a directory, for example when a regular file
            // already sits where a parent directory should be.
            if (!parent.isDirectory) {
                throw IOException("Unable to create parent directories of $file")
            }
        }

        @JvmStatic
        fun dbl(value: ByteArray): ByteArray {
            val size = 16
            // Exactly one 16-byte block is accepted; any other length throws
            // IllegalArgumentException.
            if (value.size != size) throw IllegalArgumentException("value must be a block.")
            val buf = ByteArray(size)
            for (i in 0..size - 1) {
                // Each byte is shifted left by one bit. Masking with 0xfe drops the sign-extended
                // bits that toInt() adds to negative bytes, so only the low eight bits stay.
                buf[i] = (value[i].toInt().shl(1).and(0xfe)).toByte()
                if (i < size - 1) {
                    // The top bit of the next byte is carried into bit 0. shr(7) on a
                    // sign-extended byte gives -1 when its top bit is set and 0 otherwise, and
                    // and(1) turns that into 1 or 0. For example, value[i+1] = 0x80 sets bit 0 of
                    // buf[i].
                    buf[i] = (buf[i].toInt().or(value[i + 1].toInt().shr(7).and(1))).toByte()
                } else {
                    // The last byte has no next byte. Instead, the top bit of the first byte is
                    // spread to all bits by the same sign trick and selects 0x87 or 0 to XOR in.
                    // For example, 0x80 followed by fifteen zero bytes gives fifteen zero bytes
                    // followed by 0x87.
                    buf[i] = (buf[i].toInt().xor(value[0].toInt().shr(7).and(0x87))).toByte()
                }
            }
            return buf
        }

        /*
         Detect cycles 방법
         구성 요소 그래프: 구성 요소가 제공하는 인터페이스를 키 값으로 하여
                    직접적인 종속성 구성 요소와 종속성으로 부터 방향 그래프를 만든다.
         See cycle: 위상 정렬로 처리된 구성 요소 수가 전체 구성 요소 수와 다르면
                    순환이 있는 것으로 보고, 종속성과 피종속성이 모두 남은 구성 요소로 예외를 던진다.
         */
        @JvmStatic
        fun detect(components: java.util.ArrayList<Component<*>>) {
            // This queue holds nodes that no other node depends on; the counting pass below pops
            // them.
            val queue = java.util.ArrayDeque<CycleDetector.ComponentNode>()
            // Each provided interface, paired with whether its provider is non-primary (type !=
            // 0), maps to the set of nodes providing it. A component that provides several
            // interfaces gets one node, shared by all its entries.
            val edgeValidator = HashMap<CycleDetector.Dep , MutableSet<CycleDetector.ComponentNode>>(components.size)
            val iterator = components.iterator()

            var required = 0

            while (iterator.hasNext()) {
                val component = iterator.next()
                val node = CycleDetector.ComponentNode(component)
                val providedInterface = component.providedInterfaces.iterator()
                while (providedInterface.hasNext()) {
                    val intf = providedInterface.next()
                    val primary = component.type == 0
                    val edge = CycleDetector.Dep(intf, !primary)
                    if(!edgeValidator.containsKey(edge)) {
                        edgeValidator[edge] = hashSetOf<CycleDetector.ComponentNode>()
                    }
                    val toValidate = edgeValidator[edge]!!
                    // Only one primary component may provide an interface, so a second one throws.
                    // Non-primary providers of the same interface gather in their own set, because
                    // the key's flag keeps the two kinds apart.
                    if (! toValidate.isEmpty() && primary) {
                            throw IllegalArgumentException("Multiple components provide ${intf}.")
                    }
                    toValidate.add(node)
                }
            }
            // The second pass links every node to each provider of its dependencies whose
            // injection is 0; other injection values add no edge. The lookup key pairs the
            // interface with dep.type == 2, so type 2 dependencies match non-primary providers and
            // all others match primary ones. An interface with no provider is skipped.
            var queueEmpty = edgeValidator.values.iterator()
            while (true) {
                if(!queueEmpty.hasNext()) break
                val iterator = (queueEmpty.next()).iterator()
                while (iterator.hasNext()) {
                    val node = iterator.next()
                    val deps = node.component.dependencies.iterator()
                    while (deps.hasNext()) {
                        val dep = deps.next()
                        if (dep.injection == 0) {
                            val edge = CycleDetector.Dep(dep.anInterface, dep.type == 2)
                            edgeValidator.get(edge)?.let {
                                val tempIterator = it.iterator()
                                while (tempIterator.hasNext()) {
                                    val node2 = tempIterator.next()
                                    // Edges are recorded both ways: the dependent lists what it
                                    // needs, and each provider lists who needs it. The counting
                                    // pass consumes the provider side.
                                    node.dependencies.add(node2)
                                    node2.dependents.add(node)
                                }
                            }
                        }
                    }
                }
            }
            queueEmpty = edgeValidator.values.iterator()
            // Each node is collected once, since the same node object may sit in several provider
            // sets.
            val entryDepsList = HashSet<CycleDetector.ComponentNode>()
            while (queueEmpty.hasNext()) {
                entryDepsList.addAll(queueEmpty.next())
            }
            val nodeIterator = entryDepsList.iterator()
            while (nodeIterator.hasNext()) {
                val node = nodeIterator.next()
                // Roots are nodes nothing depends on. If every node has dependents, for example
                // when A needs B and B needs A, the queue stays empty.
                if (node.dependents.isEmpty()) queue.add(node)
            }

            // Nodes are peeled off from the dependents side. Removing the popped node from each
            // dependency's dependents frees that dependency once its last dependent is processed.
            // For example, with A needing B, A is queued first, popping A empties B's dependents
            // and queues B, and the count reaches 2.
            while (!queue.isEmpty()) {
                val head = queue.pop()
                required++

                val deps = head.dependencies.iterator()

                while (deps.hasNext()) {
                    val dep = deps.next()
                    dep.dependents.remove(head)

                    val temp = dep.dependents.isEmpty()
                    if (temp) {
                        queue.add(dep)
                    }
                }
            }
            // A count equal to the number of components means every node was processed, so no
            // cycle exists. With A and B needing each other the count stays 0 and the code below
            // runs.
            if (required == components.size) {
                return
            }

            val cycleDetectedComponents = ArrayList<Component<*>>()
            val iterator3 = entryDepsList.iterator()
            while (iterator3.hasNext()) {
                val entry = iterator3.next()
                // Only nodes left with both dependents and dependencies are reported. A node that
                // hangs off a cycle, depended on by a cycle member but needing nothing itself, is
                // left out.
                if (!entry.dependents.isEmpty() && !entry.dependencies.isEmpty()) {
                    cycleDetectedComponents.add(entry.component)
                }
            }
            throw DependencyCycleException(cycleDetectedComponents)
        }

        @JvmStatic
        fun equals(
            a: Type?,
            b: Type?
        ): Boolean {
            // Identity covers two nulls or the same object. After this check, a null a falls
            // through every branch to false.
            if (a === b) {
                return true
            } else if (a is Class<*>) {
                // A Class matches a GenericArrayType when the class's component type equals the
                // generic component type, for example String[] against a generic array of String.
                // A non-array class has a null component type, which the recursion matches only
                // against another null.
                if (b is GenericArrayType) {
                    return equals(a.componentType, b.genericComponentType)
                }
                return a == b
            } else if (a is ParameterizedType) {
                if (b !is ParameterizedType) return false
                // Moshi's ParameterizedTypeImpl has its arguments read straight from its field.
                // Any other ParameterizedType supplies them through getActualTypeArguments.
                var aTypeArguments: Array<out Type>? = (a as? Util.ParameterizedTypeImpl)?.typeArguments
                var bTypeArguments: Array<out Type>? = (b as? Util.ParameterizedTypeImpl)?.typeArguments
                if (a !is Util.ParameterizedTypeImpl) {
                    aTypeArguments = a.getActualTypeArguments()
                }
                if (b !is Util.ParameterizedTypeImpl) {
                    bTypeArguments = b.getActualTypeArguments()
                }
                // Owner types are compared with this same method, so two types whose owners are
                // both null pass that test. Raw types use ==, and the argument arrays use
                // Arrays.equals, which compares elements with their own equals and does not
                // recurse here.
                return equals(a.getOwnerType(), b.getOwnerType())
                        && a.getRawType() == b.getRawType()
                        && Arrays.equals(aTypeArguments, bTypeArguments)
            } else if (a is GenericArrayType) {
                // This mirrors the Class case with the arguments swapped, so a Class and a generic
                // array compare the same in either order.
                if (b is Class<*>) {
                    return equals((b as Class<*>).getComponentType(), (a as GenericArrayType).getGenericComponentType())
                }
                return if (b !is GenericArrayType) false else equals((a as GenericArrayType).getGenericComponentType(), (b as GenericArrayType).getGenericComponentType())
            } else if (a is WildcardType) {
                if (b !is WildcardType) return false
                val wildcardA = a as WildcardType
                val wildcardB = b as WildcardType
                // Wildcards match when both the upper-bound and lower-bound arrays are
                // element-wise equal.
                return (Arrays.equals((a as WildcardType).getUpperBounds(), wildcardB.getUpperBounds())
                        && Arrays.equals(wildcardA.getLowerBounds(), wildcardB.getLowerBounds()))
            } else if (a is TypeVariable<*>) {
                if (b !is TypeVariable<*>) return false
                val tvA = a as TypeVariable<*>
                val tvB = b as TypeVariable<*>
                // Type variables match only when they share the same declaring object and the same
                // name, so the T of two different classes differs.
                return tvA.getGenericDeclaration() === tvB.getGenericDeclaration() && tvA.getName() == tvB.getName()
            } else {
                return false
            }
        }

        /**
         * Escapes bytes in the format used in protocol buffer text format, which is the same as the
         * format used for C string literals. All bytes that are not printable 7-bit ASCII characters
         * are escaped, as well as backslash, single-quote, and double-quote characters. Characters for
         * which no defined short-hand escape sequence is defined will be escaped using 3-digit octal
         * sequences as on the C language.
         *
         * @param input the input string
         * @return the escaped string
         */
        @JvmStatic
        fun escapeBytes(input: ByteString): String {
            // The capacity is only a starting size: an escaped byte can take up to four
            // characters, and the builder grows as needed.
            val builder = StringBuilder(input.size())
            for (i in 0 until input.size()) {
                val b = input.byteAt(i)
                // The shorthand escapes are tried first, so bytes like tab or newline become
                // two-character sequences before the printable-range test runs.
                when (b) {
                    // Java does not recognize \a or \v, apparently.
                    0x07.toByte() -> builder.append("\\a")
                    '\b'.code.toByte() -> builder.append("\\b")
                    '\t'.code.toByte() -> builder.append("\\t")
                    '\n'.code.toByte() -> builder.append("\\n")
                    0x0b.toByte() -> builder.append("\\v")
                    0x0c.toByte() -> builder.append("\\f")
                    '\r'.code.toByte() -> builder.append("\\r")
                    '\\'.code.toByte() -> builder.append("\\\\")
                    '\''.code.toByte() -> builder.append("\\'")
                    '"'.code.toByte() -> builder.append("\\\"")
                    else -> {
                        // Byte is signed, so bytes 0x80 to 0xFF are negative and fail this range
                        // test. They fall through to the octal branch along with the remaining
                        // control bytes.
                        if (b >= 0x20 && b <= 0x7e) {
                            builder.append(b.toInt().toChar())
                        } else {
                            builder.append('\\')
                            // Three octal digits are built from the low eight bits; the masks
                            // after each ushr discard the sign-extended high bits. For example,
                            // 0xFF (-1 as a byte) gives the digits 3, 7, 7, and 0x7F gives 1, 7,
                            // 7.
                            builder.append(((b.toInt().ushr(6)).and(3) + '0'.code).toChar())
                            builder.append(((b.toInt().ushr(3)).and(7) + '0'.code).toChar())
                            builder.append((b.toInt().and(7) + '0'.code).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun <T> getLast(iterable: List<T>): T {
            if (iterable is List<*>) {
                // An empty list throws NoSuchElementException. Otherwise the element at size - 1
                // is returned without iterating.
                if (iterable.isEmpty()) {
                    throw NoSuchElementException()
                } else {
                    return (iterable as List<T>)[iterable.size - 1]
                }
            }
            val iterator = iterable.iterator()
            while (iterator.hasNext()) {
                val last = iterator.next()
                if (!iterator.hasNext()) {
                    return last
                }
            }
            throw NoSuchElementException()
        }

        /**
         * The hash is the sum of the element hash codes, with null counting as 0, so it does not
         * depend on iteration order. For example, a set of the Ints 1 and 2 gives 3, and an empty
         * set gives 0.
         */
        @JvmStatic
        fun hashCodeImpl(set: ImmutableSet<*>): Int =
            set.fold(0) { hash: Int, e: Any? ->
                // inv().inv() leaves the value unchanged; the sum wraps on overflow.
                (hash + (e?.hashCode() ?: 0)).inv().inv()
            }

        @JvmStatic
        fun initialize(context: Context) {

            // The method returns at once when the stored proxy_notification_initialized flag is
            // already true. This method never writes that flag itself.
            if (LoggerFactory.getPreference(context).getBoolean("proxy_notification_initialized", false)) return

            var initialized: Boolean

            // The local flag takes the boolean stored under the metadata key. It defaults to true
            // when the package manager, the application info or the key is missing, or when the
            // own package cannot be found.
            try {
                val applicationContext = context.getApplicationContext()
                val packageManager = applicationContext.getPackageManager()
                if (packageManager != null) {
                    val applicationInfo = packageManager
                        .getApplicationInfo(
                            applicationContext.getPackageName(),
                            128
                        )
                    if (applicationInfo != null) {
                        val metaData = applicationInfo.metaData
                        if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                            initialized =
                                applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                        } else {
                            initialized = true
                        }
                    } else {
                        initialized = true
                    }
                } else {
                    initialized = true
                }
            } catch (unused: PackageManager.NameNotFoundException) {
                initialized = true
            }
            // On API 29 and later, the resolved flag goes to InitializationTaskApiCall, whose
            // run() is called directly on this thread with a TaskCompletionSource created here and
            // not kept. On older versions the code only calls Helpers.forResult(null) and discards
            // what it returns.
            if (Build.VERSION.SDK_INT >= 29) {
                val taskCompletionSource = TaskCompletionSource<Void>()
                InitializationTaskApiCall(
                    context,
                    initialized,
                    taskCompletionSource
                ).run()
            } else {
                Helpers.forResult(null)
            }
        }

        @JvmStatic
        fun isProxyNotificationEnabled(context: Context): Boolean {

            // Below API 29, proxying is reported as unsupported. The debug line is written only
            // when the tag is loggable at the level passed.
            if (Build.VERSION.SDK_INT < 29) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Platform doesn't support proxying.")
                }
                return false
            }
            // Binder.getCallingUid returns this process's own uid when no incoming binder call is
            // being handled, so ordinary in-app calls take this branch. A call made for another
            // uid is logged as an error and answered false.
            if (Binder.getCallingUid() == context.applicationInfo.uid) {
                // The result is true only when the notification delegate equals exactly the
                // package string compared here. No delegate, or any other package, gives false.
                if ("com.google.android.gms" == (context.getSystemService(
                        NotificationManager::class.java
                    )
                        .getNotificationDelegate())
                ) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "GMS core is set for proxying")
                    }
                    return true
                }
                return false
            }

            val name: String = context.getPackageName()
            Log.e("FirebaseMessaging", "error retrieving notification delegate for package $name")
            return false
        }

        @JvmStatic
        fun newCachedSingleThreadExecutor(): ThreadPoolExecutor {

            // With a core size of 0 and an unbounded queue, the pool never runs more than one
            // thread. Tasks run one at a time in submission order. The worker ends after 30 idle
            // seconds, and a new one starts for the next task.
            return ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS,
                LinkedBlockingQueue(),
                zza("firebase-iid-executor", 1)
            )
        }

        @JvmStatic
        fun <E> newHashSetWithExpectedSize(expectedSize: Int): HashSet<E> {
            val capacity: Int
            // The set is sized so that expectedSize elements fit under HashSet's default 0.75 load
            // factor without rehashing. Small sizes use n + 1, so 2 gives 3. Negative values are
            // passed to Helpers.checkNonnegative first.
            if (expectedSize < 3) {
                Helpers.checkNonnegative(
                    expectedSize,
                    "expectedSize"
                )
                capacity = expectedSize + 1
            } else {
                // From 3 upward the capacity is n / 0.75 + 1, truncated, so 3 gives 5 and 12 gives
                // 17. From 2^30 upward, Int.MAX_VALUE is passed instead.
                capacity = if (expectedSize < 1073741824) (expectedSize.toFloat() / 0.75f + 1.0f).toInt() else Int.MAX_VALUE
            }
            return HashSet(capacity)
        }

        @Suppress("EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")
        @JvmStatic
        fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(
            receiver: ScopeCoroutine<R>,
            block: suspend ScopeCoroutine<R>.() -> T
        ): Any? {
            // The block starts at once on the current thread, with receiver as its receiver and
            // this coroutine as its completion. Anything thrown during that synchronous part is
            // caught and becomes a CompletedExceptionally state.
            val result = try {
                block.startCoroutineUninterceptedOrReturn(receiver, this)
            } catch (e: Throwable) {
                CompletedExceptionally(e, false)
            }

            // When the block suspends, the caller must suspend too, and the block's later result
            // reaches this coroutine through its completion.
            if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

            // A value returned without suspending completes this coroutine once. If the coroutine
            // must still wait for children, the caller suspends; an exceptional state rethrows its
            // cause; any other state is unwrapped to the plain result.
            return when (val state = makeCompletingOnce(result)) {
                COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
                is CompletedExceptionally -> {
                    throw state.cause
                }
                else -> state.unboxState()
            }
        }
    }

    /**
     * This member has no body, so every concrete subclass must implement it along with
     * compareAndSetSeenExceptions. Nothing in this file calls either one.
     */
    abstract fun decrementAndGetRemainingCount(future: CombinedFuture<*>?): Int

    abstract fun compareAndSetSeenExceptions(future: CombinedFuture<*>?, exceptions: Set<*>?)

}
