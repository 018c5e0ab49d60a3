/*
 * Holds card identification as given: an authorisation type plus an identifier and an expiry date
 * kept as plain strings.
 */
package com.torsavio.nfpsoaplib.model;

public class CardData {

    protected AuthorisationType authorisationType;
    protected String identifier;
    protected String expireDate;


    /**
     * Stores the three values without validation or parsing; null is accepted for any of them.
     */
    public CardData(AuthorisationType authorisationType, String identifier, String expireDate) {
        this.authorisationType = authorisationType;
        this.identifier = identifier;
        this.expireDate = expireDate;
    }

    public AuthorisationType getAuthorisationType() {
        return authorisationType;
    }

    public void setAuthorisationType(AuthorisationType authorisationType) {
        this.authorisationType = authorisationType;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }
}
