/*
 * Implements LicenseApi over the native IDCardDetect license calls, passing a fixed version string
 * to each. activateLicence and getExpireTime both report 0 for failure or expiry.
 */
package app.idcard.quality;

import app.net.security.LicenseApi;

import com.megvii.sdk.jni.IDCardDetect;

public class LicenseManager implements LicenseApi{

	private static final String VERSION = "MegIDCardQuality 1.4.0A";

	@Override
	public String getVersion() {
		return VERSION;
	}

	@Override
	public String getContext(String context){
		// Context requests are serialized on the class lock.
		synchronized (LicenseManager.class) {
			return IDCardDetect.nativeGetContext(context, VERSION);
		}
	}

	public long getExpireTime(){
		// The native time is scaled by 1000 to compare with System.currentTimeMillis, e.g. 5
		// becomes 5000 ms; a time already past is returned as 0.
		long expire = IDCardDetect.nativeGetExpireTime(VERSION) * 1000L;
		long now = System.currentTimeMillis();
		if (now > expire){
			expire = 0L;
		}
		return expire;
	}

	@Override
	public long activateLicence(String license){
		boolean valid = IDCardDetect.nativeSetLicence(license);

		// 重新检查一次过期时间
		if (valid){
			long expire = getExpireTime();
			return expire;
		}
		else{
			return 0;
		}
	}

}
