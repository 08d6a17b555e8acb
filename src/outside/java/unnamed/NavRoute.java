/*
 * Navigation node that passes its first string and parent NavRoute to NavBase, and keeps a child
 * list and a second string as its route.
 */
package unnamed;

import java.util.ArrayList;

public final class NavRoute extends NavBase {
    public final ArrayList children;
    public final String route;

    public NavRoute(String str, NavRoute navRoute, ArrayList arrayList, String str2) {
        super(str, navRoute);
        this.children = arrayList;
        this.route = str2;
    }
}
