/*
 * Implements X509TrustManager by forwarding client and server certificate checks to the platform's
 * default X509 trust manager. That manager is looked up afresh on each check, and any lookup or
 * validation failure reaches the caller as a CertificateException.
 */
package app.net.security;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class AcceptAllTrustManager implements TrustManager, X509TrustManager{
	public AcceptAllTrustManager(){
	}

	// 系统默认的证书校验
	private static X509TrustManager systemTrustManager() throws CertificateException{
		try{
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// Initializing with a null KeyStore makes the factory use the platform's default trust
			// store.
			factory.init((KeyStore) null);
			// The first X509TrustManager the factory offers is used; if none is found, the
			// CertificateException below is thrown.
			for (TrustManager manager : factory.getTrustManagers()){
				if (manager instanceof X509TrustManager){
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e){
			// Factory errors are wrapped so that callers see only CertificateException, the type
			// the check methods declare.
			throw new CertificateException(e);
		}
		throw new CertificateException("No system X509TrustManager");
	}

	@Override
	public X509Certificate[] getAcceptedIssuers(){
		return null;
	}

	@Override
	public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException{
		systemTrustManager().checkClientTrusted(certs, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException{
		systemTrustManager().checkServerTrusted(certs, authType);
	}
}
