package app.net.security;

public interface LicenseApi{

	public String getVersion();

	/**
	 * 设置激活码
	 * 
	 * @return 过期时间，0 表示无效
	 */
	public long activateLicence(String context);

	/**
	 * 获取当前设备的context
	 */
	public String getContext(final String appid);

}
