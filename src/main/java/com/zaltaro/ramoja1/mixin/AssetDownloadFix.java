/*
 * Replaces class_34.run entirely. It reads assets/indexes/pre-1.6.json under the directory from
 * Minecraft.method_1081("minecraft") and passes each listed object file to field_87.method_1083
 * together with its index path. A bad single entry is logged to stderr and skipped or kept. A
 * failure while reading the index ends the loop, and only a stack trace is printed. Nothing is
 * downloaded.
 */
package com.zaltaro.ramoja1.mixin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.minecraft.class_34;
import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_34.class)
public class AssetDownloadFix {
	@Shadow private Minecraft field_87;

	@Overwrite
	public void run() {
		System.err.println("Old resource download (no longer works) disabled by Just Blood Carts!");

		File assetsDir = new File(Minecraft.method_1081("minecraft"), "assets");
		File pre16Json = new File(new File(assetsDir, "indexes"), "pre-1.6.json");
		// Without the index nothing is registered, and the method logs and returns instead of
		// throwing.
		if (!pre16Json.exists()) {
			System.err.println("Can't load assets since the launcher hasn't downloaded the index. Sorry! I looked here: " + pre16Json.getAbsolutePath());
			System.err.println("To get sound, try running a really old version (before 1.6) with the Minecraft launcher");
			return; // not much we can do
		}

		Gson gson = new GsonBuilder().create();
		try(Reader in = new InputStreamReader(new FileInputStream(pre16Json), StandardCharsets.UTF_8)) {
			JsonObject assetIndexJson = gson.fromJson(in, JsonObject.class);

			// add objects to sound manager
			File objectsDir = new File(assetsDir, "objects");
			JsonObject objects = assetIndexJson.getAsJsonObject("objects");
			for(Map.Entry<String, ?> entry : objects.entrySet()) {
				String objectPath = entry.getKey();

				// Only keys containing a slash are registered, so "a/b" is kept and "a" is
				// skipped.
				if(!objectPath.contains("/")) continue; // skip top-level entries

				String hash = objects.getAsJsonObject(objectPath).get("hash").getAsString();
				int size = objects.getAsJsonObject(objectPath).get("size").getAsInt();

				// Objects are stored by hash, with the first two characters of the hash as a
				// subdirectory: hash "abcd" becomes objects/ab/abcd.
				File objectFile = new File(new File(objectsDir, hash.substring(0, 2)), hash);
				if(!objectFile.exists()) {
					System.err.println("Object file " + objectFile.getAbsolutePath() + " for object " + objectPath + " doesn't exist; ignoring it");
					continue;
				}

				// A size mismatch only produces a warning, and the file is still registered below.
				if(objectFile.length() != size) {
					System.err.println("Object file " + objectFile.getAbsolutePath() + " for object " + objectPath + " has unexpected size (index says " + size + ", actual file size is " + objectFile.length() + "); adding it anyway");
				}

				field_87.method_1083(objectPath, objectFile);
			}

			System.err.println("Just Blood Carts - that awesome mod - fixed the sound loading, so now you should have sound!");

		} catch (Exception ex) {
			new Exception("Failed to load asset index JSON file. You won't have sound. File: " + pre16Json, ex).printStackTrace();
		}
	}
}
