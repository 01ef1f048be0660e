// Stand-in for Fabric API's item group events.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;

import net.minecraft.*;

public final class ItemGroupEvents {
    public static final Map<class_5321<?>, List<ModifyEntries>> LISTENERS = new HashMap<>();

    /**
     * Only stores the listener; Fabric API calls it while building the group.
     */
    public static ModifyEntriesEvent modifyEntriesEvent(class_5321<?> group) { return LISTENERS.computeIfAbsent(group, k -> new ArrayList<>())::add; }

    public interface ModifyEntriesEvent { void register(ModifyEntries listener); }

    public interface ModifyEntries { void modifyEntries(Entries entries); }

    public interface Entries { void method_45421(class_1792 item); }
}
