/*
 * Persisted settings: two parallel string lists, triggers and actions, paired by index.
 */
package com.melnemex.chatactions;

import java.util.List;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

@Config(name = "chatactionsconfig")
public class ChatConfig implements ConfigData {
    public List<String> CHAT_WATCHER;
    public List<String> CHAT_ACTIONS;
}
