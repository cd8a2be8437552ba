package oblerex

typealias SelectBoardDismissListener = NoOpDismissListener
