// Stand-in for Bukkit's FixedMetadataValue: a value a plug-in attaches to an entity.
package org.bukkit.metadata;

import org.bukkit.plugin.java.JavaPlugin;

public class FixedMetadataValue {
    private final Object value;

    public FixedMetadataValue(JavaPlugin owningPlugin, Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
