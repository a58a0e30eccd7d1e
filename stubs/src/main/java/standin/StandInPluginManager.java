// Stand-in for a Minecraft server.
package standin;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

class StandInPluginManager implements PluginManager {
	private final Map<EventPriority, List<Map.Entry<Listener, Method>>> handlers = new EnumMap<>(
			EventPriority.class);

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler != null) {
				handlers.computeIfAbsent(handler.priority(), priority -> new ArrayList<>())
						.add(new AbstractMap.SimpleEntry<>(listener, method));
			}
		}
	}

	void callEvent(Object event) {
		for (List<Map.Entry<Listener, Method>> priority : handlers.values()) {
			for (Map.Entry<Listener, Method> handler : priority) {
				if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
					try {
						handler.getValue().invoke(handler.getKey(), event);
					} catch (ReflectiveOperationException e) {
						// A handler that throws ends this event here, whereas Bukkit logs the
						// error and goes on to the next handler.
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}
}
