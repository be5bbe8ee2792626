/*
 * Checks each hostname by delegating to HttpsURLConnection's default verifier, so its answer is
 * whatever that default returns.
 */
package app.net.security;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AcceptAllHostnameVerifier implements HostnameVerifier{

	// 使用系统默认的主机名校验
	@Override
	public boolean verify(String hostname, SSLSession session){
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}
}
