-- The master data of account creation: countries, states, cities, modes of holding and PEP
-- declarations. DatabaseManager runs these statements once, when it creates the local database.
CREATE TABLE Country (_id INTEGER PRIMARY KEY, Country TEXT NOT NULL, Country_Id INTEGER NOT NULL, Country_Code TEXT NOT NULL);
CREATE TABLE State (_id INTEGER PRIMARY KEY, State_Name TEXT NOT NULL, State_Id INTEGER NOT NULL, State_Code TEXT NOT NULL, Country_Id INTEGER NOT NULL);
CREATE TABLE City (_id INTEGER PRIMARY KEY, city_name TEXT NOT NULL, city_id INTEGER NOT NULL, State_Id INTEGER NOT NULL, Country_Id INTEGER NOT NULL);
CREATE TABLE HoldingType (_id INTEGER PRIMARY KEY, Code TEXT NOT NULL, Details TEXT NOT NULL);
CREATE TABLE PepFlag (_id INTEGER PRIMARY KEY, Id INTEGER NOT NULL, Value TEXT NOT NULL);

INSERT INTO Country (Country, Country_Id, Country_Code) VALUES ('India', 1, 'IN');
INSERT INTO Country (Country, Country_Id, Country_Code) VALUES ('Singapore', 2, 'SG');
INSERT INTO Country (Country, Country_Id, Country_Code) VALUES ('United Arab Emirates', 3, 'AE');
INSERT INTO Country (Country, Country_Id, Country_Code) VALUES ('United Kingdom', 4, 'GB');
INSERT INTO Country (Country, Country_Id, Country_Code) VALUES ('United States', 5, 'US');

INSERT INTO State (State_Name, State_Id, State_Code, Country_Id) VALUES ('Delhi', 7, 'DL', 1);
INSERT INTO State (State_Name, State_Id, State_Code, Country_Id) VALUES ('Gujarat', 24, 'GJ', 1);
INSERT INTO State (State_Name, State_Id, State_Code, Country_Id) VALUES ('Karnataka', 29, 'KA', 1);
INSERT INTO State (State_Name, State_Id, State_Code, Country_Id) VALUES ('Maharashtra', 27, 'MH', 1);
INSERT INTO State (State_Name, State_Id, State_Code, Country_Id) VALUES ('Tamil Nadu', 33, 'TN', 1);
INSERT INTO State (State_Name, State_Id, State_Code, Country_Id) VALUES ('California', 106, 'CA', 5);
INSERT INTO State (State_Name, State_Id, State_Code, Country_Id) VALUES ('New York', 136, 'NY', 5);

INSERT INTO City (city_name, city_id, State_Id, Country_Id) VALUES ('New Delhi', 701, 7, 1);
INSERT INTO City (city_name, city_id, State_Id, Country_Id) VALUES ('Ahmedabad', 2401, 24, 1);
INSERT INTO City (city_name, city_id, State_Id, Country_Id) VALUES ('Surat', 2402, 24, 1);
INSERT INTO City (city_name, city_id, State_Id, Country_Id) VALUES ('Bengaluru', 2901, 29, 1);
INSERT INTO City (city_name, city_id, State_Id, Country_Id) VALUES ('Mysuru', 2902, 29, 1);
INSERT INTO City (city_name, city_id, State_Id, Country_Id) VALUES ('Mumbai', 2701, 27, 1);
INSERT INTO City (city_name, city_id, State_Id, Country_Id) VALUES ('Pune', 2702, 27, 1);
INSERT INTO City (city_name, city_id, State_Id, Country_Id) VALUES ('Chennai', 3301, 33, 1);
INSERT INTO City (city_name, city_id, State_Id, Country_Id) VALUES ('San Francisco', 10601, 106, 5);
INSERT INTO City (city_name, city_id, State_Id, Country_Id) VALUES ('New York City', 13601, 136, 5);

INSERT INTO HoldingType (Code, Details) VALUES ('SI', 'Single');
INSERT INTO HoldingType (Code, Details) VALUES ('JO', 'Joint');
INSERT INTO HoldingType (Code, Details) VALUES ('AS', 'Anyone or Survivor');

INSERT INTO PepFlag (Id, Value) VALUES (1, 'I am a politically exposed person');
INSERT INTO PepFlag (Id, Value) VALUES (2, 'I am related to a politically exposed person');
INSERT INTO PepFlag (Id, Value) VALUES (3, 'I am not a politically exposed person');
