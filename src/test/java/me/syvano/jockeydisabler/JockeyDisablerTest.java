/*
 * Drives a jockey-removing plugin end to end by loading target/classes into the stub Server,
 * rooted in the JUnit temporary folder, and feeding it console lines. One server is built per test
 * on its first run call and then kept, so world, ticks and plugin state carry across that test's
 * assertions.
 */
package me.syvano.jockeydisabler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class JockeyDisablerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    private File config() {
        return new File(folder.getRoot(), "JockeyDisabler/config.yml");
    }

    private String run(String... lines) throws Exception {
        if (server == null) {
            server = new Server(new PrintStream(out, true), folder.getRoot());
            server.load(new File("target/classes"));
        }
        // out is reset before each batch, so the result holds only what these lines printed.
        out.reset();
        for (String line : lines) {
            server.run(line);
        }
        return out.toString();
    }

    @Test
    public void enable() throws Exception {
        assertEquals(run("jd help"), run("jockeydisabler help"));
        assertTrue(config().exists());
    }

    @Test
    public void jockeysGoAfterTwentyTicks() throws Exception {
        // Both jockeys still stand at tick 19; at tick 20 mounts and riders vanish and the lone
        // spider stays.
        assertEquals("SPIDER\nSKELETON\nCHICKEN\nZOMBIE\nSPIDER\n",
                run("summon spider skeleton", "summon chicken zombie", "summon spider", "wait 19", "list"));
        assertEquals("SPIDER\n", run("wait 1", "list"));
    }

    @Test
    public void toggle() throws Exception {
        assertTrue(run("player jd toggle").contains("You do not have permission"));
        assertTrue(run("jd toggle").contains("Toggled: False"));
        // With the feature toggled off, a spider jockey still stands after 20 ticks.
        assertEquals("SPIDER\nSKELETON\n", run("summon spider skeleton", "wait 20", "list"));
    }

    @Test
    public void reload() throws Exception {
        assertTrue(run("player jd reload").contains("You do not have permission"));
        Files.write(config().toPath(), "CONFIG_VERSION: 1\ndisableSpiderJockeys: true\n".getBytes());
        assertTrue(run("jd reload").contains("Config Reloaded!"));
        // With only spider jockeys disabled, the chicken jockey survives while the spider pair is
        // removed.
        assertEquals("CHICKEN\nZOMBIE\n", run("summon chicken zombie", "summon spider skeleton", "wait 20", "list"));
    }

    @Test
    public void infoAndHelp() throws Exception {
        assertTrue(run("jd info").contains("True\nVersion: 1.0\nAuthor: syvano\nWebsite: https://"));
        assertTrue(run("jd help").matches("(?s).*toggle - .*reload - .*info - .*help - .*"));
        assertEquals(run("jd foo"), run("jd"));
        assertTrue(run("jd").endsWith("Use /jockeydisabler help for a list of commands.\n"));
    }

    @Test
    public void outdatedConfig() throws Exception {
        Files.write(new File(folder.newFolder("JockeyDisabler"), "config.yml").toPath(), "CONFIG_VERSION: 0\n".getBytes());
        // The outdated config makes the command fail, which the stub prints as Unknown command; a
        // backup and a version 1 config must then exist.
        assertEquals("Unknown command\n", run("jd info"));
        assertTrue(String.join(" ", config().getParentFile().list()).contains("config_backup_"));
        assertTrue(new String(Files.readAllBytes(config().toPath())).contains("CONFIG_VERSION: 1"));
    }
}
