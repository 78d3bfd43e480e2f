/*
 * Immutable pairing of a payload with a priority. Neither may be null, and both fields are used
 * for equality, hashing and the text form.
 */
package app.events;

public final class Event {
    public final Object payload;
    public final Priority priority;

    public Event(Object payload, Priority priority) {
        // The checks run in field order, so with both arguments null the error reports the
        // payload.
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Event) {
            Event other = (Event) o;
            return payload.equals(other.payload) && priority.equals(other.priority);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The payload hash is XORed with a fixed mask, multiplied by 1000003 and XORed with the
        // priority hash; int overflow wraps without error.
        return (payload.hashCode() ^ 0xd5009d89) * 1000003 ^ priority.hashCode();
    }

    @Override
    public final String toString() {
        // The code part always prints as null, because the class has no such field.
        return "Event{code=null, payload=" + payload + ", priority=" + priority + "}";
    }
}
