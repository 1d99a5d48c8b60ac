package com.melnemex.chatactions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts the game stand-in on a game directory of its own, types lines into it and reads what it prints. */
class ChatActionsTest {
    static final String LOG = "[main] INFO chat-actions - Hello Fabric world!\n";
    /**
     * This is what opening the screen prints when both lists are empty: one trigger field and one
     * action field, numbered 1 and 2, both blank.
     */
    static final String BLANK_SCREEN = LOG + "Screen: Chat Actions\nCategory: Modify Triggers\n1. Trigger #1: \n2. Action #1: \n";
    @TempDir
    Path dir;

    String play(String... lines) throws Exception {
        Process game = new ProcessBuilder(ProcessHandle.current().info().command().orElseThrow(), "-cp", System.getProperty("java.class.path"),
                "net.minecraft.client.main.Main", dir.toString()).redirectErrorStream(true).start();
        game.getOutputStream().write(String.join("\n", lines).getBytes());
        game.getOutputStream().close();
        return new String(game.getInputStream().readAllBytes());
    }

    void config(String json) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/chatactionsconfig.json"), json);
    }

    /**
     * Whitespace is removed and double quotes become single ones, so Gson's pretty-printed output
     * can be compared with a compact literal.
     */
    void assertFile(String watchers, String actions) throws Exception {
        assertEquals("{'CHAT_WATCHER':[" + watchers + "],'CHAT_ACTIONS':[" + actions + "]}",
                Files.readString(dir.resolve("config/chatactionsconfig.json")).replaceAll("\\s", "").replace('"', '\''));
    }

    @Test
    void loadLogsStartup() throws Exception {
        assertEquals(LOG, play());
    }

    @Test
    void configFileIsReadAndSavedWithBothLists() throws Exception {
        config("{'CHAT_WATCHER':['a'],'CHAT_ACTIONS':['/x']}");
        play("key I", "set 3 b", "set 4 /y", "save");
        assertFile("'a','b'", "'/x','/y'");
    }

    @Test
    void onePressOfIOpensOneScreen() throws Exception {
        // J has no mapping. The chat line adds one more tick after key I, and the single screen
        // print shows the click was consumed only once.
        assertEquals(BLANK_SCREEN, play("key J", "key I", "chat tick"));
    }

    @Test
    void editScreenSavesANewPairThatThenFires() throws Exception {
        assertEquals(BLANK_SCREEN + "1. Trigger #1: hello\n2. Action #1: /hi\nScreen closed\nCommand sent: hi\n",
                play("key I", "set 1 hello", "set 2 /hi", "save", "game hello"));
        assertFile("'hello'", "'/hi'");
    }

    @Test
    void eachActionPrefixGivesItsEffect() throws Exception {
        config("{'CHAT_WATCHER':['c','m','t','s','p','n','x'],'CHAT_ACTIONS':['/say hi','displayClientMessage:text','displayTitle:text',"
                + "'displaySubtitle:text','playSound:minecraft:block.note_block.pling','playSound: pl::ing','hi all']}");
        assertEquals(LOG + "Command sent: say hi\nMessage shown: text\nSubtitle shown: \nTitle shown: text\nTitle shown: \nSubtitle shown: text\n"
                + "Sound played: minecraft:block.note_block.pling, AMBIENT, volume 1.0, pitch 1.0\nSound played: pling:pling, AMBIENT, volume 1.0, pitch 1.0\n"
                + "Chat sent: hi all\n", play("game c", "game m", "game t", "game s", "game p", "game n", "game x"));
    }

    @Test
    void matchingStripsColourCodesWantsTheWholeTextTakesTheFirstTriggerAndReadsSignedChat() throws Exception {
        config("{'CHAT_WATCHER':['hello','hello'],'CHAT_ACTIONS':['/first','/second']}");
        // Expected: the coloured line fires, 'say hello' does not because it is not the whole
        // text, and 'chat hello' fires from the signed content rather than from '<Player> hello'.
        // '&Ahello' fires nothing, and the duplicate trigger gives /first both times.
        assertEquals(LOG + "Command sent: first\nCommand sent: first\n", play("game &a§9hel&glo", "game say hello", "chat hello", "chat &Ahello"));
    }

    @Test
    void mixinConfigNamesItsClass() throws Exception {
        JsonObject mixins = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/chat-actions.mixins.json"))).getAsJsonObject();
        Class.forName(mixins.get("package").getAsString() + "." + mixins.getAsJsonArray("client").get(0).getAsString());
    }

    @Test
    void screenSkipsTextsAlreadyInTheirListPrunesEmptiedPairsAndKeepsANewPairTogether() throws Exception {
        config("{'CHAT_WATCHER':['a','b','c'],'CHAT_ACTIONS':['/x','/y','/z']}");
        // Fields alternate trigger and action for each pair, with 7 and 8 as the new pair. b is
        // skipped because it is already listed, emptying fields 3 and 6 drops the pairs of b and
        // c, and d,/w is added.
        play("key I", "set 1 b", "set 3", "set 6", "set 7 d", "set 8 /w", "save");
        assertFile("'a','d'", "'/x','/w'");
        // After the first save, fields 5 and 6 form the new pair, and an action that is already
        // listed is still kept. On the second screen trigger a is already listed, so the pair a,/v
        // is dropped whole.
        play("key I", "set 5 e", "set 6 /x", "save", "key I", "set 7 a", "set 8 /v", "save");
        assertFile("'a','d','e'", "'/x','/w','/x'");
    }

    @Test
    void missingListLoadsEmptyAndATriggerWithoutActionDoesNothing() throws Exception {
        config("{'CHAT_WATCHER':['a','b']}");
        assertEquals(LOG, play("game a"));
        config("{'CHAT_WATCHER':['a','b'],'CHAT_ACTIONS':['/x']}");
        assertEquals(LOG + "Command sent: x\n", play("game b", "game a"));
    }
}
