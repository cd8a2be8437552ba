package oblerex

/**
 * The write screen's receiver of posting news.
 */
fun PostingReceiver(fragment: ObleRexFragment) = MultiReceiver(fragment, 0)
