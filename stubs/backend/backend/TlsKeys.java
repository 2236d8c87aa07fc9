// Backend stand-in: a self-signed key for 127.0.0.1 made with the JDK's keytool, and the trust setting that lets this JVM accept it.
package backend;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class TlsKeys {
    private static final char[] PASS = "backend".toCharArray();

    static synchronized SSLContext serverContext() {
        try {
            File store = new File(System.getProperty("java.io.tmpdir"), "backend-stand-in-" + ProcessHandle.current().pid() + ".p12");
            store.deleteOnExit();
            if (!store.exists()) {
                Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "backend",
                        "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                        "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", new String(PASS), "-keypass", new String(PASS))
                        .inheritIO().start();
                if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
            }
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(store)) {
                ks.load(in, PASS);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASS);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            // The key holds its own certificate, so the same file serves as this JVM's trust store.
            System.setProperty("javax.net.ssl.trustStore", store.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", new String(PASS));
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            return ctx;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
