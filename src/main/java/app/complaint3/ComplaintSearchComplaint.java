/*
 * A search event with no fields. All instances are equal and hash to 0, and toString reports
 * trackNumber=null because no track number is stored.
 */
package app.complaint3;

public final class ComplaintSearchComplaint extends ComplaintAction {
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof ComplaintSearchComplaint;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "SearchComplaint(trackNumber=null)";
    }
}
