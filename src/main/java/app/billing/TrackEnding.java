/*
 * An immutable pair of a track index and an atEnd flag. Equality, hashing and the text form all
 * use both fields.
 */
package app.billing;

public final class TrackEnding {
    public final boolean atEnd;
    public final int trackIndex;

    public TrackEnding(int trackIndex, boolean atEnd) {
        this.trackIndex = trackIndex;
        this.atEnd = atEnd;
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference is equal at once. Otherwise both fields must match, and a null or
        // non-TrackEnding argument is unequal.
        if (this != o) {
            if ((o instanceof TrackEnding) == false) {
                return false;
            }
            else {
                TrackEnding other = (TrackEnding) o;
                if (trackIndex != other.trackIndex) {
                    return false;
                }
                else if (atEnd != other.atEnd) {
                    return false;
                }
                else {
                    return true;
                }
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The Integer hash is the int itself, and Boolean hashes are 1231 for true and 1237 for
        // false. For example, index 2 with atEnd false gives 2 * 31 + 1237 = 1299.
        return (Integer.valueOf(trackIndex).hashCode() * 31) + Boolean.valueOf(atEnd).hashCode();
    }

    @Override
    public final String toString() {
        return "Ending(trackIndex=" + trackIndex + ", atEnd=" + atEnd + ")";
    }
}
