package lannevan.co.recipesbook.Interface;

/**
 * Asked for the next page of a list when its last row is bound.
 */
public interface LoadMore {
    void loadMore();
}
