// Stand-in for Minecraft's GoalSelector.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;

public class class_1355 {
    private final List<class_1352> goals = new ArrayList<>();
    private final Set<class_1352> running = new HashSet<>();

    /**
     * The priority is ignored; Minecraft orders goals by it and settles control conflicts.
     */
    public void method_6277(int priority, class_1352 goal) { goals.add(goal); }

    public void method_35113(Predicate<class_1352> filter) { goals.removeIf(filter); }

    public void tick() {
        for (class_1352 goal : goals) {
            if (running.contains(goal) ? !goal.method_6266() : !goal.method_6264()) {
                if (running.remove(goal)) {
                    goal.method_6270();
                }
            } else {
                if (running.add(goal)) {
                    goal.method_6269();
                }
                goal.method_6268();
            }
        }
    }
}
