/*
 * Supplies the owner's instance field, reading it on each get call instead of capturing it once.
 */
package app.ads;

public final class SupplierAdapter implements ValueSupplier {
    public final ComponentHolder owner;

    public SupplierAdapter(ComponentHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        return owner.instance;
    }
}
