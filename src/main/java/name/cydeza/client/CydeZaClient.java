/*
 * Fabric client entry point; its initialiser does no work.
 */
package name.cydeza.client;

import net.fabricmc.api.ClientModInitializer;

public class CydeZaClient
implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Nothing to initialise.
	}
}
