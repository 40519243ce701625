package net.symevio.customhealthhud;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;

/** Each test class starts in a game directory without config files, and reads what the game draws. */
public abstract class GameTest {
    public interface GameAction {
        void run() throws Exception;
    }

    /**
     * Runs once per test class, so files written by one test stay there for the next test in the
     * same class.
     */
    @BeforeAll
    static void clearConfig() throws IOException {
        Path config = Path.of("config");
        if (Files.exists(config)) {
            try (Stream<Path> files = Files.walk(config)) {
                // Deepest paths first, because a directory can only be deleted once it is empty.
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    /** The lines the stand-in writes while the action runs: one per blit or string drawn. */
    protected static List<String> drawn(GameAction action) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            action.run();
        } finally {
            // Restored even when the action throws, or later output would keep going into the
            // buffer.
            System.setOut(out);
        }
        return captured.toString().lines().toList();
    }

    protected static void write(String path, String content) throws IOException {
        // The path needs a folder part: a bare file name has no parent, and this call then fails.
        Files.createDirectories(Path.of(path).getParent());
        Files.writeString(Path.of(path), content);
    }

    protected static String read(String path) throws IOException {
        return Files.readString(Path.of(path));
    }
}
