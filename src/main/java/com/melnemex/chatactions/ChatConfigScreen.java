/*
 * Builds a Cloth Config screen that edits the shared trigger and action lists in place. It shows
 * one field pair per complete pair, plus one blank pair for adding a new entry. The fields' save
 * consumers write into the lists, and the saving runnable prunes pairs with an empty side and
 * writes the config file.
 */
package com.melnemex.chatactions;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class ChatConfigScreen {
    public Screen createBuilder(){
        // Closing the screen returns to the screen that was open when this one was built.
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(Minecraft.getInstance().gui.screen())
                .setTitle(Component.literal("Chat Actions"))
                .setSavingRunnable(() -> {
                    // Removes both entries at an index when either is empty, keeping the lists
                    // aligned; the bound is re-read as they shrink. E.g. triggers ["a","","c"]
                    // with actions ["x","y","z"] drop "" and "y", then i returns to 1 to check
                    // "c"/"z".
                    for (int i = 0; i < Math.min(ChatActionsClient.CONFIG.CHAT_ACTIONS.size(), ChatActionsClient.CONFIG.CHAT_WATCHER.size()); i++) {
                        if (ChatActionsClient.CONFIG.CHAT_WATCHER.get(i).isEmpty() || ChatActionsClient.CONFIG.CHAT_ACTIONS.get(i).isEmpty()){
                            ChatActionsClient.CONFIG.CHAT_WATCHER.remove(i);
                            ChatActionsClient.CONFIG.CHAT_ACTIONS.remove(i);
                            // Recheck the entry that shifted into this index
                            i--;
                        }
                    }

                    AutoConfig.getConfigHolder(ChatConfig.class).save();
        });

        ConfigEntryBuilder b = builder.entryBuilder();
        ConfigCategory general = builder.getOrCreateCategory(Component.literal("Modify Triggers"));
        // Only indexes both lists share get fields; an unpaired extra trigger or action stays in
        // its list but is not shown.
        int minumum = Math.min(ChatActionsClient.CONFIG.CHAT_ACTIONS.size(), ChatActionsClient.CONFIG.CHAT_WATCHER.size());
        for (int i = 0; i < minumum; i++){
            // A per-iteration copy of i, because the save lambdas need an effectively final index.
            int placement = i;
            general
                    .addEntry(b.startStrField(Component.literal("Trigger #" + (i + 1)), ChatActionsClient.CONFIG.CHAT_WATCHER.get(i))
                            .setDefaultValue(ChatActionsClient.CONFIG.CHAT_WATCHER.get(i))
                            .setTooltip(Component.literal("The trigger for your action."))
                            .setSaveConsumer(newVal -> {
                                // Skips the write when the text is already anywhere in the list,
                                // including this slot unchanged; e.g. editing trigger #2 to
                                // trigger #1's text keeps #2's old value.
                                if (!ChatActionsClient.CONFIG.CHAT_WATCHER.contains(newVal)){
                                    ChatActionsClient.CONFIG.CHAT_WATCHER.set(placement, newVal);
                                }
                            })
                            .build()
                    )
                    .addEntry(b.startStrField(Component.literal("Action #" + (i+1)), ChatActionsClient.CONFIG.CHAT_ACTIONS.get(i))
                            .setDefaultValue(ChatActionsClient.CONFIG.CHAT_ACTIONS.get(i))
                            .setTooltip(Component.literal("The action that is performed when the trigger is fired."))
                            .setSaveConsumer(newVal -> {
                                // The same rule applies here, so an action cannot be edited
                                // to match another pair's.
                                if (!ChatActionsClient.CONFIG.CHAT_ACTIONS.contains(newVal)){
                                    ChatActionsClient.CONFIG.CHAT_ACTIONS.set(placement, newVal);
                                }
                            })
                            .build()
                    );
            // Set only inside the loop, so with no existing pairs the category keeps its default
            // background.
            general.setBackground(Identifier.withDefaultNamespace("textures/misc/forcefield.png"));
        }
        // A blank pair numbered one past the existing pairs; with 2 pairs it reads Trigger #3 and
        // Action #3.
        general
                .addEntry(b.startStrField(Component.literal("Trigger #" + (minumum + 1)), "")
                        .setDefaultValue("")
                        .setTooltip(Component.literal("The trigger for your action."))
                        .setSaveConsumer(newVal -> {
                            // Appends the new trigger unless it is already present; an empty
                            // trigger can be appended here, and the pruning in the saving runnable
                            // removes such a pair.
                            if (ChatActionsClient.CONFIG.CHAT_WATCHER != null){
                                if (!ChatActionsClient.CONFIG.CHAT_WATCHER.contains(newVal)){
                                    ChatActionsClient.CONFIG.CHAT_WATCHER.add(newVal);
                                }
                            }
                        })
                        .build()
                )
                .addEntry(b.startStrField(Component.literal("Action #" + (minumum + 1)), "")
                        .setDefaultValue("")
                        .setTooltip(Component.literal("The action that is performed when the trigger is fired."))
                        .setSaveConsumer(newVal -> {
                            if (ChatActionsClient.CONFIG.CHAT_ACTIONS != null){
                                // Appends only when the trigger above was appended, so the new
                                // pair keeps one index even if its action is already in use.
                                if (ChatActionsClient.CONFIG.CHAT_ACTIONS.size() < ChatActionsClient.CONFIG.CHAT_WATCHER.size()){
                                    ChatActionsClient.CONFIG.CHAT_ACTIONS.add(newVal);
                                }
                            }
                        })
                        .build()
                );

        // The returned screen is what the key handler in the client class opens.
        return builder.build();
    }
}
