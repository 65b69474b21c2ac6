package family;

/**
 * A family member as the add-member request answers it: the new member's patient id under the
 * parent (the signed-in patient), its titles, names, relationship and review status.
 */
public final class FamilyMember {
    public final String patientId;
    public final String parentId;
    public final String title;
    public final String name;
    public final String fatherTitle;
    public final String fatherName;
    public final String relationship;
    public final String status;
    public final String id;

    public FamilyMember(String patientId, String parentId, String title, String name, String fatherTitle, String fatherName,
                        String relationship, String status, String id) {
        this.patientId = patientId;
        this.parentId = parentId;
        this.title = title;
        this.name = name;
        this.fatherTitle = fatherTitle;
        this.fatherName = fatherName;
        this.relationship = relationship;
        this.status = status;
        this.id = id;
    }
}
