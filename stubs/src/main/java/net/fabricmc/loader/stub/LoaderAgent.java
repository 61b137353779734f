/*
 * Plain stand-in for the Fabric loader: a Java agent that does for this mod what the loader does, no more.
 * It starts Mixin with the StubMixinService, adds the mixin configs named by every fabric.mod.json on the
 * class path, passes the application's classes through the Mixin transformer as they load, and then calls
 * each main entrypoint's onInitialize().
 */
package net.fabricmc.loader.stub;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;

public class LoaderAgent {
	/** Packages that are not the application's own: the JDK's, Mixin's, ASM's, the libraries' and this agent's. */
	private static final String[] SKIPPED = { "java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
		"org/objectweb/", "com/google/", "org/lwjgl/", "org/junit/", "org/apache/", "org/opentest4j/", "net/fabricmc/" };

	public static void premain(String args, Instrumentation inst) throws Exception {
		final ClassLoader app = ClassLoader.getSystemClassLoader();
		MixinBootstrap.init();

		List<JsonObject> mods = new ArrayList<JsonObject>();
		for (Enumeration<URL> e = app.getResources("fabric.mod.json"); e.hasMoreElements();) {
			try (Reader in = new InputStreamReader(e.nextElement().openStream(), StandardCharsets.UTF_8)) {
				JsonObject mod = new JsonParser().parse(in).getAsJsonObject();
				mods.add(mod);
				if (mod.has("mixins"))
					for (JsonElement config : mod.getAsJsonArray("mixins"))
						Mixins.addConfiguration(config.getAsString());
			}
		}

		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

		final IMixinTransformer transformer = StubMixinService.transformerFactory.createTransformer();
		final ThreadLocal<Boolean> busy = new ThreadLocal<Boolean>();
		inst.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (loader != app || name == null || busy.get() != null)
					return null;
				for (String prefix : SKIPPED)
					if (name.startsWith(prefix))
						return null;
				busy.set(Boolean.TRUE);
				try {
					String dotted = name.replace('/', '.');
					return transformer.transformClassBytes(dotted, dotted, bytes);
				} catch (Throwable t) {
					// The JVM would load the class unpatched; the game would crash instead, so this does too.
					t.printStackTrace();
					Runtime.getRuntime().halt(1);
					return null;
				} finally {
					busy.remove();
				}
			}
		});

		for (JsonObject mod : mods) {
			JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
			if (entrypoints == null || !entrypoints.has("main"))
				continue;
			for (JsonElement main : entrypoints.getAsJsonArray("main"))
				((ModInitializer) Class.forName(main.getAsString(), true, app).getDeclaredConstructor().newInstance()).onInitialize();
		}
	}
}
