package it.talvelix.activities_planning;

/**
 * The host of {@link PointAddressFrgWebFragment}: it owns the search field whose text the fragment
 * reads and rewrites.
 */
public interface SearchViewListener {

    void setSearchViewQuery(String query);

    String getSearchViewQuery();
}
