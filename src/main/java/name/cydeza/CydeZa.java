/*
 * Holds the mod namespace and builds identifiers under it from any given path.
 */
package name.cydeza;

import net.minecraft.resources.Identifier;

public class CydeZa {
	public static final String MOD_ID = "advancement-progress-tracker";

	// Centralized identifier helper.

	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(
				MOD_ID,
				path
		);
	}
}
