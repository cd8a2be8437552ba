package board

typealias BoardSelectListener = oblerex.BoardSelectListener

typealias DialogDismissListener = oblerex.NoOpDismissListener
