/*
 * Holds an NPM and kode_makul pair, the object control_2.InsertKRS passes on to dao_2.insertKRS.
 */
package model;

public class MahasiswaKuliah {
    
    private String NPM;
    private String kode_makul;
    
    /**
     * Stores both values as given, with no null or format checks.
     */
    public MahasiswaKuliah(String NPM, String kode_makul){
        this.NPM = NPM;
        this.kode_makul = kode_makul;
    }
    
    public String getNPM(){
        return NPM;
    }
    
    public void setNPM(String NPM){
        this.NPM = NPM;
    }
    
    public String getKode_makul(){
        return kode_makul;
    }
    
    public void setKode_makul(String kode_makul){
        this.kode_makul = kode_makul;
    }
}
