/*
 * Holds one page of guard records: a list of Item0 entries, the page number and page size, one
 * separate Top record and a type code. Item0 and Top each carry guard_* and ward_* identity fields
 * plus level and experience values. Every member is a private field with a plain getter and
 * setter, and none of them validates or derives anything. A getter therefore returns exactly what
 * was last set, or 0 for ints and null for strings and objects that were never set.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import java.util.List;

/**
 * Nothing ties page or page_size to list.size(), so a caller must not assume the list length
 * equals page_size. list stays null rather than empty until setList is called.
 */
public class GuardlistEntity {

    /**
     * setList stores the caller's List reference and getList returns that same reference, so a
     * change made through either is seen through the other.
     */
    private List<Item0> list;
    private int page;
    private int page_size;
    /**
     * Top is its own class rather than an Item0, so it has no freeze_deadline or
     * is_freeze_initiator and cannot be placed in list.
     */
    private Top top;
    /**
     * This outer type is independent of the type field inside each Item0 and Top; setting one
     * never changes the others.
     */
    private int type;

    public List<Item0> getList() {
        return list;
    }

    public void setList(List<Item0> list) {
        this.list = list;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public Top getTop() {
        return top;
    }

    public void setTop(Top top) {
        this.top = top;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Item0 repeats every Top field and adds freeze_deadline and is_freeze_initiator; a field
     * added to one class is not picked up by the other.
     */
    public static class Item0 {
        /**
         * end_time is kept as an unparsed String, so any date comparison has to parse it first.
         */
        private String end_time;
        /**
         * experience, next_exp and to_next_exp are stored separately; nothing here computes one
         * from the others or checks that they agree, so a caller that changes one must update the
         * rest itself.
         */
        private int experience;
        /**
         * guard_* and ward_* form two parallel identity groups of head image, nickname and uid;
         * both uids are ints, so a value beyond Integer.MAX_VALUE cannot be held.
         */
        private String guard_headimage;
        private String guard_nickname;
        private int guard_uid;
        /**
         * level and level_str are separate fields that no method keeps in sync.
         */
        private int level;
        private String level_str;
        private int next_exp;
        /**
         * status and type are raw int codes with no helper methods in this class, so their meaning
         * is decided entirely by the code that reads them.
         */
        private int status;
        private String tag_text;
        private int to_next_exp;
        private int type;
        private String ward_headimage;
        private String ward_nickname;
        private int ward_uid;
        private String freeze_deadline;
        /**
         * Stored as an int rather than a boolean, so a reader has to compare it with a specific
         * value; it is 0 until set.
         */
        private int is_freeze_initiator;

        public String getFreeze_deadline() {
            return freeze_deadline;
        }

        public void setFreeze_deadline(String freeze_deadline) {
            this.freeze_deadline = freeze_deadline;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getExperience() {
            return experience;
        }

        public int getIs_freeze_initiator() {
            return is_freeze_initiator;
        }

        public void setIs_freeze_initiator(int is_freeze_initiator) {
            this.is_freeze_initiator = is_freeze_initiator;
        }

        public void setExperience(int experience) {
            this.experience = experience;
        }

        public String getGuard_headimage() {
            return guard_headimage;
        }

        public void setGuard_headimage(String guard_headimage) {
            this.guard_headimage = guard_headimage;
        }

        public String getGuard_nickname() {
            return guard_nickname;
        }

        public void setGuard_nickname(String guard_nickname) {
            this.guard_nickname = guard_nickname;
        }

        public int getGuard_uid() {
            return guard_uid;
        }

        public void setGuard_uid(int guard_uid) {
            this.guard_uid = guard_uid;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevel_str() {
            return level_str;
        }

        public void setLevel_str(String level_str) {
            this.level_str = level_str;
        }

        public int getNext_exp() {
            return next_exp;
        }

        public void setNext_exp(int next_exp) {
            this.next_exp = next_exp;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTag_text() {
            return tag_text;
        }

        public void setTag_text(String tag_text) {
            this.tag_text = tag_text;
        }

        public int getTo_next_exp() {
            return to_next_exp;
        }

        public void setTo_next_exp(int to_next_exp) {
            this.to_next_exp = to_next_exp;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getWard_headimage() {
            return ward_headimage;
        }

        public void setWard_headimage(String ward_headimage) {
            this.ward_headimage = ward_headimage;
        }

        public String getWard_nickname() {
            return ward_nickname;
        }

        public void setWard_nickname(String ward_nickname) {
            this.ward_nickname = ward_nickname;
        }

        public int getWard_uid() {
            return ward_uid;
        }

        public void setWard_uid(int ward_uid) {
            this.ward_uid = ward_uid;
        }


    }


    /**
     * Copies Item0's field layout without the freeze pair, with no shared supertype, so code
     * handling both has to treat them as unrelated types.
     */
    public static class Top {
        private String end_time;
        private int experience;
        private String guard_headimage;
        private String guard_nickname;
        private int guard_uid;
        private int level;
        private String level_str;
        private int next_exp;
        private int status;
        private String tag_text;
        private int to_next_exp;
        private int type;
        private String ward_headimage;
        private String ward_nickname;
        private int ward_uid;

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getExperience() {
            return experience;
        }

        public void setExperience(int experience) {
            this.experience = experience;
        }

        public String getGuard_headimage() {
            return guard_headimage;
        }

        public void setGuard_headimage(String guard_headimage) {
            this.guard_headimage = guard_headimage;
        }

        public String getGuard_nickname() {
            return guard_nickname;
        }

        public void setGuard_nickname(String guard_nickname) {
            this.guard_nickname = guard_nickname;
        }

        public int getGuard_uid() {
            return guard_uid;
        }

        public void setGuard_uid(int guard_uid) {
            this.guard_uid = guard_uid;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevel_str() {
            return level_str;
        }

        public void setLevel_str(String level_str) {
            this.level_str = level_str;
        }

        public int getNext_exp() {
            return next_exp;
        }

        public void setNext_exp(int next_exp) {
            this.next_exp = next_exp;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTag_text() {
            return tag_text;
        }

        public void setTag_text(String tag_text) {
            this.tag_text = tag_text;
        }

        public int getTo_next_exp() {
            return to_next_exp;
        }

        public void setTo_next_exp(int to_next_exp) {
            this.to_next_exp = to_next_exp;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getWard_headimage() {
            return ward_headimage;
        }

        public void setWard_headimage(String ward_headimage) {
            this.ward_headimage = ward_headimage;
        }

        public String getWard_nickname() {
            return ward_nickname;
        }

        public void setWard_nickname(String ward_nickname) {
            this.ward_nickname = ward_nickname;
        }

        public int getWard_uid() {
            return ward_uid;
        }

        public void setWard_uid(int ward_uid) {
            this.ward_uid = ward_uid;
        }
    }
}
