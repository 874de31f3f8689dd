/*
 * Tree node for a container atom that keeps separate child lists of leaf atoms and nested
 * containers. Lookups scan one list for the first child whose type matches. Both lists are public
 * and start empty, so callers fill them directly.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import atoms.Atom;

public final class ContainerAtom extends Atom {

    public final List<LeafAtom> leaves;
    public final List<ContainerAtom> containers;
    public final long durationUs;

    public ContainerAtom(int type, long durationUs) {
        super(type,10);
        this.durationUs = durationUs;
        leaves = new ArrayList<>();
        containers = new ArrayList<>();
    }

    /**
     * Linear scan: with duplicate types the earliest-added child wins, and null means no child has
     * that type; findContainer works the same way.
     */
    public final LeafAtom findLeaf(int type) {
        int childLeafCount = leaves.size();
        for (int i = 0; i < childLeafCount; i++) {
            LeafAtom atom = leaves.get(i);
            if (atom.type == type) {
                return atom;
            }
        }
        return null;
    }

    public final ContainerAtom findContainer(int type) {
        int childContainerCount = containers.size();
        for (int i = 0; i < childContainerCount; i++) {
            ContainerAtom atom = containers.get(i);
            if (atom.type == type) {
                return atom;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        // Prints the type name, then both child lists using each child's own toString.
        return Atom.getTypeName(type) + " leaves: " + Arrays.toString(leaves.toArray())
                + " containers: " + Arrays.toString(containers.toArray());
    }

}
