package mobi.zendanix.startwars.uc;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
