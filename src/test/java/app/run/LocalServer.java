/*
 * Starts the stub server as a separate java process on the port of the configured address, 8089 by
 * default. It does nothing if this class already started one or something already accepts
 * connections there. The server's output goes to target/stub-server.log.
 */
package app.run;

import java.io.File;
import java.net.Socket;
import java.net.URI;

/** Starts the stub server (stubs/server/StubServer.java) once per JVM, at the address of -Dstub.server. */
public final class LocalServer {
    private static Process process;

    private LocalServer() {
    }

    public static synchronized void ensureStarted() throws Exception {
        URI address = URI.create(System.getProperty("stub.server", "http://127.0.0.1:8089/"));
        if (process != null || isOpen(address)) return;
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        process = new ProcessBuilder(java, "stubs/server/StubServer.java", String.valueOf(address.getPort()))
                .redirectErrorStream(true)
                .redirectOutput(new File("target/stub-server.log"))
                .start();
        // The shutdown hook destroys the server when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // The port is polled every 100 ms up to 300 times, about 30 s; the method returns even if
        // the port never opens.
        for (int i = 0; i < 300 && !isOpen(address); i++) Thread.sleep(100);
    }

    private static boolean isOpen(URI address) {
        // A connection that succeeds means something is listening; any exception counts as closed.
        try (Socket ignored = new Socket(address.getHost(), address.getPort())) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
