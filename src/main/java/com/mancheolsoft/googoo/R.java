package com.mancheolsoft.googoo;

public final class R {

	public static final class drawable {

		public static int x_button = 2131165366;

		private drawable() { }
	}

	private R() { }

}
