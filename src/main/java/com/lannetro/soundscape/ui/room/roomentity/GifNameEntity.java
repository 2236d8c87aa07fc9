/*
 * Plain holder for a gif entry, with an int id, a name and a second name string, each reached
 * through getters and setters.
 */
package com.lannetro.soundscape.ui.room.roomentity;

public class GifNameEntity {

    /**
     * Fields keep the git_ prefix as written. Any JSON that fills them must use these exact key
     * names.
     */
    private int git_id;
    private String git_name;
    /**
     * Stored separately from git_name, so the two names can differ for the same id.
     */
    private String git_name_cn;

    public String getGit_name_cn() {
        return git_name_cn;
    }

    public void setGit_name_cn(String git_name_cn) {
        this.git_name_cn = git_name_cn;
    }

    public String getGit_name() {
        return git_name;
    }

    public void setGit_name(String git_name) {
        this.git_name = git_name;
    }

    public int getGit_id() {
        return git_id;
    }

    public void setGit_id(int git_id) {
        this.git_id = git_id;
    }
}
