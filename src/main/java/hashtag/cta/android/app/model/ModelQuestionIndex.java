package hashtag.cta.android.app.model;

/**
 * Row state that is neither JSON-mapped nor parcelled. Position and addButton are fixed at
 * construction; only selection changes, and it starts false.
 */
public class ModelQuestionIndex {
    private int position;
    private boolean addButton;
    private boolean selected = false;

    public ModelQuestionIndex(int position, boolean addButton) {
        this.position = position;
        this.addButton = addButton;
    }

    public int getPosition() {
        return position;
    }

    public boolean isAddButton() {
        return addButton;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
