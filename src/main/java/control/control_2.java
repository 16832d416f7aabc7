/*
 * Gives the rest of the program one entry point per dao_2 query or update, wrapping each in a
 * connection lifecycle. Every method calls makeConnection, makes exactly one dao_2 call, calls
 * closeConnection, and then returns that call's result unchanged. The results are ints, Strings,
 * DefaultTableModel objects for Swing tables, or nothing for the insert and delete. No state is
 * kept between calls apart from the shared dao_2 object.
 */
package control;

import dao.dao_2;

import javax.swing.table.DefaultTableModel;

import model.MahasiswaKuliah;

public class control_2 {
    /**
     * One dao_2 instance is shared by every method, so each opens and closes the connection on
     * this same object.
     */
    private dao_2 mydao = new dao_2();
    
    
    /**
     * Returns whatever int dao_2.cekLogin gives for un; this class does not interpret it.
     */
    public int CekLogin(String un) {
        int temp;
        mydao.makeConnection();
        temp = mydao.cekLogin(un);
        mydao.closeConnection();
        return temp;
    }
    /**
     * Gives back the role String from dao_2.getRole as is, with no check or default added here.
     */
    public String GetRole(String un) {
        String role;
        mydao.makeConnection();
        role = mydao.getRole(un);
        mydao.closeConnection();
        return role;
    }
    
    /**
     * Arguments go to dao_2.cekKRS in the order makul, npm, the reverse of deleteKRS's parameters,
     * so callers must watch the order.
     */
    public int cekKRS(String makul, String npm) {
        int registered;
        mydao.makeConnection();
        registered = mydao.cekKRS(makul,npm);
        mydao.closeConnection();
        return registered;
    }
    /**
     * GetTotalSKS and GetTotalSKSbyMakul take the same String id but call different dao_2 totals;
     * which key id means is decided there.
     */
    public int GetTotalSKS(String id) {
        int row;
        mydao.makeConnection();
        row = mydao.getTotalSKS(id);
        mydao.closeConnection();
        return row;
    }
    public int GetTotalSKSbyMakul(String id) {
        int row;
        mydao.makeConnection();
        row = mydao.getTotalSKSbyMakul(id);
        mydao.closeConnection();
        return row;
    }
    public String GetNamabyNPM(String id) {
        String row;
        mydao.makeConnection();
        row = mydao.getNamabyNPM(id);
        mydao.closeConnection();
        return row;
    }
    public String GetProdibyNPM(String id) {
        String row;
        mydao.makeConnection();
        row = mydao.getProdibyNPM(id);
        mydao.closeConnection();
        return row;
    }
    /**
     * Passes the MahasiswaKuliah object straight to dao_2.insertKRS; with a void return, the
     * caller gets no result back from this method.
     */
    public void InsertKRS(MahasiswaKuliah MK) {
        mydao.makeConnection();
        mydao.insertKRS(MK);
        mydao.closeConnection();
    }
    
    /**
     * Parameter order here is npm then makul, as dao_2.deleteKRS expects.
     */
    public void deleteKRS(String npm,String makul) {
        mydao.makeConnection();
        mydao.deleteKRS(npm,makul);
        mydao.closeConnection();
    }
    
    /**
     * Each show and search method hands back the DefaultTableModel built by the matching dao_2
     * method, ready to set on a JTable.
     */
    public DefaultTableModel showMakul() {
        DefaultTableModel data;
        mydao.makeConnection();
        data = mydao.ShowMakul();
        mydao.closeConnection();
        return data;
    }
    
    public DefaultTableModel showLaporan() {
        DefaultTableModel data;
        mydao.makeConnection();
        data = mydao.ShowLaporan();
        mydao.closeConnection();
        return data;
    }
    
    /**
     * The semester value stays a String and is passed on unchanged; any filtering happens in
     * dao_2.
     */
    public DefaultTableModel showLaporanbySemester(String semester) {
        DefaultTableModel data;
        mydao.makeConnection();
        data = mydao.ShowLaporanbySemester(semester);
        mydao.closeConnection();
        return data;
    }
    
    /**
     * The keyword is forwarded untouched, so any matching rules live in dao_2.SearchLaporan.
     */
    public DefaultTableModel searchLaporan(String keyword){
        DefaultTableModel data;
        mydao.makeConnection();
        data = mydao.SearchLaporan(keyword);
        mydao.closeConnection();
        return data;
    }
    
    /**
     * The numbered variants map one-to-one onto ShowLaporan2/3, ShowLaporanbySemester2/3 and
     * SearchLaporan2/3 in dao_2.
     */
    public DefaultTableModel showLaporan2() {
        DefaultTableModel data;
        mydao.makeConnection();
        data = mydao.ShowLaporan2();
        mydao.closeConnection();
        return data;
    }
    
    public DefaultTableModel showLaporanbySemester2(String semester) {
        DefaultTableModel data;
        mydao.makeConnection();
        data = mydao.ShowLaporanbySemester2(semester);
        mydao.closeConnection();
        return data;
    }
    
    public DefaultTableModel searchLaporan2(String keyword){
        DefaultTableModel data;
        mydao.makeConnection();
        data = mydao.SearchLaporan2(keyword);
        mydao.closeConnection();
        return data;
    }
    
    public DefaultTableModel showLaporan3() {
        DefaultTableModel data;
        mydao.makeConnection();
        data = mydao.ShowLaporan3();
        mydao.closeConnection();
        return data;
    }
    
    public DefaultTableModel showLaporanbySemester3(String semester) {
        DefaultTableModel data;
        mydao.makeConnection();
        data = mydao.ShowLaporanbySemester3(semester);
        mydao.closeConnection();
        return data;
    }
    
    public DefaultTableModel searchLaporan3(String keyword){
        DefaultTableModel data;
        mydao.makeConnection();
        data = mydao.SearchLaporan3(keyword);
        mydao.closeConnection();
        return data;
    }
    
    public DefaultTableModel showMakulbySemester(String semester) {
        DefaultTableModel data;
        mydao.makeConnection();
        data = mydao.ShowMakulbySemester(semester);
        mydao.closeConnection();
        return data;
    }
    
    public DefaultTableModel searchMakul(String keyword) {
        DefaultTableModel data;
        mydao.makeConnection();
        data = mydao.SearchMakul(keyword);
        mydao.closeConnection();
        return data;
    }
    
    public DefaultTableModel showKRS(String id) {
        DefaultTableModel data;
        mydao.makeConnection();
        data = mydao.ShowKRS(id);
        mydao.closeConnection();
        return data;
    }
}
