/*
 * Wraps the socket factory of a TLS SSLContext that trusts the platform's default certificate
 * authorities and presents no client key. Every createSocket overload delegates to that factory
 * and then restricts the result's enabled protocols, and cipher suite queries pass straight
 * through. The trust manager is looked up once in the constructor and kept, and
 * systemDefaultTrustManager returns that kept instance on every later call.
 */
package com.quaderio.android.core.config.retrofit;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * SSLSocketFactory over the system trust store that turns TLS 1.2 on for every socket it makes.
 */
public class TLSSocketFactory extends SSLSocketFactory {

    private final X509TrustManager trustManager;
    private final SSLSocketFactory delegate;

    public TLSSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        // This runs while the final field is still null, so the method performs the lookup instead
        // of returning the field.
        trustManager = systemDefaultTrustManager();
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is sent. A null SecureRandom lets the
        // platform pick its default source.
        context.init(null, new TrustManager[]{trustManager}, null);
        delegate = context.getSocketFactory();
    }

    /**
     * The platform's default X509 trust manager.
     */
    public X509TrustManager systemDefaultTrustManager() {
        if (trustManager != null) return trustManager;
        try {
            // Initialising with a null KeyStore makes the factory load the system's default
            // trusted certificates.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) return (X509TrustManager) tm;
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            throw new IllegalStateException(e);
        }
        // Reached when the factory returns trust managers but none of them is an X509TrustManager.
        throw new IllegalStateException("No X509TrustManager");
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enableTLS(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTLS(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTLS(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTLS(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTLS(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Sockets that are not SSLSocket come back untouched. setEnabledProtocols replaces the whole
     * list, so each SSL socket from this factory offers TLSv1.2 and no other protocol version.
     */
    private Socket enableTLS(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2"});
        }
        return socket;
    }
}
