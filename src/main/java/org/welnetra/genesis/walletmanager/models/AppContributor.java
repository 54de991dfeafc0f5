/*
 * Holds one contributor's name, country code and role, as shown by one row of
 * AppContributorAdapter; every field has a getter and a setter, and nothing is validated.
 */
package org.welnetra.genesis.walletmanager.models;

public class AppContributor {
    private String name;
    private String countryCode;
    private Post post;

    public AppContributor(String name, String countryCode, Post post) {
        this.name = name;
        this.countryCode = countryCode;
        this.post = post;
    }

    /**
     * Fills in "cm" as the country code, which the adapter later passes to Utils.formatCountry.
     */
    public AppContributor(String name, Post post) {
        this(name, "cm", post);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Post getPost() {
        return post;
    }

    public void setPost(Post post) {
        this.post = post;
    }

    /**
     * Roles a contributor can hold; AppContributorAdapter maps each constant to its own string
     * resource.
     */
    public enum Post {
        MOBILE_DEVELOPER,
        DESIGNER,
        WEB_DEVELOPER,
        FULL_STACK_DEVELOPER,
        PROJECT_MANAGER,
        TESTER,
        COMMUNITY_MANAGER,
        ANALYST_PROGRAMMER,
        NETWORK_ADMINISTRATOR,
        UX_UI_DESIGNER,
    }
}
