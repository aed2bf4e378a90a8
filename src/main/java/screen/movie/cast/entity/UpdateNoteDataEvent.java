/*
 * Holds one boolean, isPunch, given at construction; setPunch changes it and returns this for
 * chaining.
 */
package screen.movie.cast.entity;

public class UpdateNoteDataEvent {
    private boolean isPunch;

    public UpdateNoteDataEvent(boolean isPunch) {
        this.isPunch = isPunch;
    }

    public boolean isPunch() {
        return isPunch;
    }

    public UpdateNoteDataEvent setPunch(boolean punch) {
        isPunch = punch;
        return this;
    }
}
