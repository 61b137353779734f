/* Plain stand-in for the Fabric loader's global property service: Mixin's global properties kept in a map. */
package net.fabricmc.loader.stub;

import java.util.HashMap;
import java.util.Map;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

public class StubGlobalPropertyService implements IGlobalPropertyService {
	private static class Key implements IPropertyKey {
		final String name;
		Key(String name) { this.name = name; }
		@Override public boolean equals(Object o) { return o instanceof Key && ((Key) o).name.equals(name); }
		@Override public int hashCode() { return name.hashCode(); }
	}

	private final Map<IPropertyKey, Object> properties = new HashMap<IPropertyKey, Object>();

	@Override public IPropertyKey resolveKey(String name) { return new Key(name); }
	@Override public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T defaultValue) {
		return properties.containsKey(key) ? (T) properties.get(key) : defaultValue;
	}

	@Override
	public String getPropertyString(IPropertyKey key, String defaultValue) {
		Object value = properties.get(key);
		return value != null ? value.toString() : defaultValue;
	}
}
