// Stand-in for NeoForge (not served): binds its entries as soon as it is registered on the mod bus.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
	private final Registry<T> registry;
	private final String namespace;
	private final List<Runnable> entries = new ArrayList<>();

	private DeferredRegister(Registry<T> registry, String namespace) {
		this.registry = registry;
		this.namespace = namespace;
	}

	public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
		return new DeferredRegister<>(registry, namespace);
	}

	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
		ResourceLocation id = new ResourceLocation(namespace, name);
		DeferredHolder<T, I> holder = new DeferredHolder<>(id);
		entries.add(() -> {
			I value = supplier.get();
			registry.register(id, value);
			holder.bind(value);
		});
		return holder;
	}

	/**
	 * Ignores the bus and reruns every supplier on a repeat call, which NeoForge rejects.
	 */
	public void register(IEventBus bus) {
		entries.forEach(Runnable::run);
	}
}
