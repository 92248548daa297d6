package com.bravotix.popo.uc;

/**
 * 由程序产生，不要修改.
 */
public final class R {
	public static final class attr {
	}
	public static final class drawable {
		public static final int icon=0x7f020000;
	}
	public static final class string {
		public static final int app_name=0x7f030000;
		public static final int cancel=0x7f030004;
		public static final int confirm=0x7f030003;
		public static final int prompt=0x7f030001;
		public static final int quit_msg=0x7f030002;
	}
}
