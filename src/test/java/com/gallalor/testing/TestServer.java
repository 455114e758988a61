package com.gallalor.testing;

import android.os.Looper;

import com.gallalor.common.ApiConfig;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's server (stubs/server) for tests: ONE per JVM, on a free port, serving a copy of
 * stubs/server/data made for this run. {@link #start()} sets the system property ApiConfig reads
 * ({@value ApiConfig#PROPERTY}); surefire runs it as a listener before the first test (app/pom.xml),
 * because HttpConfig reads the base URL once, when the first App.onCreate builds it.
 *
 * <p>A test may change a data file between requests (the server reads it on each request):
 * {@code TestServer.edit("config.json", t -> t.replace("\"fail\": null", "\"fail\": {...}"))}, and
 * must put the files back with {@link #restore()} (e.g. in {@code @After}). {@link #awaitMain} runs
 * the main looper until a request's callback has come.
 */
public class TestServer extends RunListener {

    /**
     * The data copy's folder is kept as a system property, so every test class in the JVM finds
     * the same copy.
     */
    private static final String DATA = "stub.data.dir";

    @Override
    public void testRunStarted(Description description) {
        start();
    }

    /** Starts the server unless it runs already; returns its base URL ("http://127.0.0.1:PORT/"). */
    public static synchronized String start() {
        // The base URL property doubles as the started flag. Later calls, including the
        // listener's, return it at once.
        String url = System.getProperty(ApiConfig.PROPERTY);
        if (url != null) {
            return url;
        }
        try {
            Path copy = Files.createTempDirectory("stub-data");
            copy(source(), copy);
            // Port 0 lets the system pick a free port.
            StubServer server = StubServer.start(0, copy);
            // The copy lives until the JVM exits and is removed then, after the server stops.
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                server.stop();
                delete(copy);
            }));
            System.setProperty(DATA, copy.toString());
            System.setProperty(ApiConfig.PROPERTY, server.baseUrl());
            return server.baseUrl();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Rewrites a data file of this run (e.g. "config.json") with {@code change} applied to its text. */
    public static void edit(String file, UnaryOperator<String> change) {
        // Called first so a test run without the listener still gets a server and a DATA folder.
        start();
        Path path = Paths.get(System.getProperty(DATA), file);
        try {
            // Rewrites the whole file. When the change matches nothing, the file is written back
            // unchanged and no error is raised.
            Files.writeString(path, change.apply(Files.readString(path, StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Puts every data file back as stubs/server/data has it. */
    public static void restore() {
        start();
        // Only overwrites files that exist in the source. A file a test adds to the copy stays.
        copy(source(), Paths.get(System.getProperty(DATA)));
    }

    /**
     * Runs the main looper (Robolectric) until {@code done} holds, its clock going on as time passes
     * (so delayed posts run); fails after 10 seconds.
     */
    public static void awaitMain(BooleanSupplier done) {
        // Real time, not looper time, bounds the wait.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each round advances the looper clock by 20 ms and sleeps 20 ms of real time. A 10 s
            // wait therefore passes at most about 10 s of looper time, and less when the check is
            // slow. The looper runs once even when [done] already holds.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** stubs/server/data, looked for from the working folder upwards. */
    private static Path source() {
        // The folder is found whether tests run from the module or from the project root.
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path data = dir.resolve("stubs/server/data");
            if (Files.isDirectory(data)) {
                return data;
            }
        }
        throw new IllegalStateException("stubs/server/data not found");
    }

    private static void copy(Path from, Path to) {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                // Relativized as a string so the target is resolved in its own file system.
                Path target = to.resolve(from.relativize(p).toString());
                // Files.walk lists a folder before its contents, so folders exist before their
                // files are copied.
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void delete(Path dir) {
        try (Stream<Path> files = Files.walk(dir)) {
            // Reverse order deletes files before their folders. Failures are ignored at shutdown.
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
        }
    }
}
