// Stand-in for NMS net.minecraft.server.v1_8_R2.IChatBaseComponent (host program): only what SpeedRun and the host part use.
package net.minecraft.server.v1_8_R2;

/** A chat text, kept as the JSON it was made from. */
public class IChatBaseComponent {
	public final String json;

	private IChatBaseComponent(String json) {
		this.json = json;
	}

	@Override
	public String toString() {
		return json;
	}

	public static class ChatSerializer {
		/**
		 * Unparsed here; NMS parses the JSON.
		 */
		public static IChatBaseComponent a(String json) {
			return new IChatBaseComponent(json);
		}
	}
}
