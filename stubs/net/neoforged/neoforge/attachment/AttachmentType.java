// Stand-in for NeoForge (not served).
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

public class AttachmentType<T> {
	private final Supplier<T> defaultValueSupplier;

	private AttachmentType(Supplier<T> defaultValueSupplier) {
		this.defaultValueSupplier = defaultValueSupplier;
	}

	public static <T> Builder<T> builder(Supplier<T> defaultValueSupplier) {
		return new Builder<>(defaultValueSupplier);
	}

	public T defaultValue() {
		return defaultValueSupplier.get();
	}

	/**
	 * Offers only build, so NeoForge's serializer and copy-on-death options are absent.
	 */
	public record Builder<T>(Supplier<T> defaultValueSupplier) {
		public AttachmentType<T> build() {
			return new AttachmentType<>(defaultValueSupplier);
		}
	}
}
