// Stand-in for Minecraft: the client's connection, holding the tab list.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_634 {
    public final List<class_640> tabList = new ArrayList<>();

    public List<class_640> method_2880() {
        return tabList;
    }
}
