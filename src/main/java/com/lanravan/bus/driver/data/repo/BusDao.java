package com.lanravan.bus.driver.data.repo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.lanravan.bus.driver.data.Itineraries;
import com.lanravan.bus.driver.data.faqs.Faq;

import java.util.List;

/**
 * The local cache of the itineraries/FAQ list. Each save replaces what was stored before.
 */
@Dao
public abstract class BusDao {

  @Query("SELECT * FROM itineraries")
  protected abstract LiveData<List<Itineraries>> getItineraries();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  protected abstract void insertItineraries(List<Itineraries> itineraries);

  @Query("DELETE FROM itineraries")
  protected abstract void deleteItineraries();

  /**
   * All stored itineraries as one Faq; emits again whenever the table changes.
   */
  public LiveData<Faq> getFaqs() {
    return Transformations.map(getItineraries(), itineraries -> {
      Faq faq = new Faq();
      faq.addAll(itineraries);
      return faq;
    });
  }

  @Transaction
  public void insertAllFaqs(List<Faq> faqs) {
    deleteItineraries();
    for (Faq faq : faqs) {
      insertItineraries(faq);
    }
  }
}
