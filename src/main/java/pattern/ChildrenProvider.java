/*
 * Lets group nodes expose their ordered child list so nesting can be merged.
 */
package pattern;

import java.util.List;

public interface ChildrenProvider {
    List getChildren();
}
