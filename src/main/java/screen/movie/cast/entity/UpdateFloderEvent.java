/*
 * Holds one boolean, set in the constructor and changeable through a setter that returns this for
 * chaining.
 */
package screen.movie.cast.entity;

public class UpdateFloderEvent {
    private boolean isUpdate;

    public UpdateFloderEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public UpdateFloderEvent setUpdate(boolean update) {
        isUpdate = update;
        return this;
    }

    public boolean isUpdate() {
        return isUpdate;
    }
}
